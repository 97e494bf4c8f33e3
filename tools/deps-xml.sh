#!/bin/sh
# turn aar-graph.py output (g:a:v:packaging) into <dependency> elements with all transitives excluded
# usage: deps-xml.sh [scope] < graph.txt
scope=${1:-compile}
while IFS=: read g a v p; do
  case "$p" in aar) t='<type>aar</type>';; *) t='';; esac
  echo "    <dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version>$t<scope>$scope</scope><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
done
