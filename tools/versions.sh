#!/bin/bash
# list the versions Maven Central serves for g:a (reads maven-metadata via a [0,) range)
d=$(mktemp -d); IFS=: read g a <<<"$1"
cat > $d/pom.xml <<P
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>v</artifactId><version>1</version>
<dependencies><dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>[0,)</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency></dependencies></project>
P
mvn -q -B -U -f $d/pom.xml dependency:resolve >/dev/null 2>&1
f=~/.m2/repository/${g//.//}/$a/maven-metadata-central.xml
[ -f $f ] && echo "$1: $(grep -o '<version>[^<]*' $f | cut -c10- | tr '\n' ' ')" || echo "$1: none"
rm -rf $d
