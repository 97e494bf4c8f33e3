#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs.
#   android-prep.sh <basedir> <build dir> <android-all jar>
# 1. unpack every target/aars/*.aar to target/aar/<name>/ and fix its res/ for aapt v1
# 2. aapt: app res + all AAR res -> target/generated-sources/r/**/R.java (app + every AAR package)
#          and target/resources.ap_ (binary resources APK that Robolectric loads)
# 3. AAR classes.jar + libs/*.jar -> target/classes ; test AARs (androidx.test:monitor) -> target/test-classes
# 4. target/generated-test-config/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$1; T=$2; ANDROID_ALL=$3
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f $FW ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
MAN=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
rm -rf $T/aar $T/generated-sources/r $T/resources.ap_
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes $T/generated-test-config/com/android/tools

unpack() { # <aar> <dest dir for classes>
  local f=$1 out=$2 n; n=$(basename "$f" .aar)
  mkdir -p $T/aar/$n; (cd $T/aar/$n && unzip -qo "$f")
  # keep META-INF/*.kotlin_module: without them kotlinc cannot see top-level functions (koin's viewModel())
  for j in $T/aar/$n/classes.jar $T/aar/$n/libs/*.jar; do
    [ -f "$j" ] && (cd $out && unzip -qo "$j")
  done
  rm -f $out/META-INF/MANIFEST.MF $out/META-INF/*.SF $out/META-INF/*.RSA $out/META-INF/*.DSA
}
S=(); PKGS=()
for f in $T/aars/*.aar; do
  [ -e "$f" ] || continue
  n=$(basename "$f" .aar); unpack "$f" $T/classes
  if [ -d $T/aar/$n/res ] && [ -n "$(ls -A $T/aar/$n/res)" ]; then
    python3 $BASE/tools/fix-aar-res.py $T/aar/$n/res
    S+=(-S $T/aar/$n/res)
  fi
  p=$(grep -o 'package="[^"]*"' $T/aar/$n/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && PKGS+=("$p")
done
# androidx.test:monitor 1.8.0 has a Kotlin 1.9 .kotlin_module that Kotlin 1.7 refuses: drop it
for f in $T/aars-test/*.aar; do [ -e "$f" ] && unpack "$f" $T/test-classes; done
rm -f $T/test-classes/META-INF/*monitor*.kotlin_module

# NetworkMessage (repository.network.api) reads its strings through the R of the former repository module
PKGS+=(pe.com.lorletix.repository)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
A=(); [ -d $ASSETS ] && A=(-A $ASSETS)
# first -S wins: app res before library res; --auto-add-overlay lets libraries add new names
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $MAN -S $RES "${S[@]}" "${A[@]}" -I $FW \
  -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.ap_

# android-all 15 carries META-INF/*.kotlin_module files with Kotlin 1.9 metadata, which Kotlin 1.7
# rejects ("incompatible version of Kotlin ... 1.9.0, expected 1.7.1"): give kotlinc a copy without them
if [ ! -f $T/android-all-kt.jar ] || [ $ANDROID_ALL -nt $T/android-all-kt.jar ]; then
  cp $ANDROID_ALL $T/android-all-kt.jar && zip -q -d $T/android-all-kt.jar 'META-INF/*.kotlin_module'
fi

cat > $T/generated-test-config/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$MAN
android_merged_resources=$RES
android_merged_assets=$ASSETS
android_resource_apk=$T/resources.ap_
EOF
echo "android-prep: $(ls $T/aars/*.aar | wc -l) AARs, $(find $T/generated-sources/r -name R.java | wc -l) R.java"
