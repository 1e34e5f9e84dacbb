#!/bin/bash
# Dev tool: recomputes which first-commit files compile together, writes them into the pom's lists and the
# README's list of files left out. Usage (repo root): bash tools/buildlist.sh   (then mvn -B verify)
set -e
cd "$(dirname "$0")/.."
mvn -B -q generate-sources
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/jars.txt -Dmdep.includeScope=compile >/dev/null
tr ':' '\n' < target/jars.txt | grep -v '\.aar$' | paste -sd: > target/jars-only.txt
mvn -B -q -f tools/kotlinc.pom.xml dependency:build-classpath -Dmdep.outputFile="$PWD/target/kotlinc-cp.txt" >/dev/null
# app classes from an earlier build must not stand in for sources that no longer compile
rm -rf target/classes/unnamed target/classes/com/obvania target/classes/com/github/appintro target/classes/org/google \
  target/classes/com/android/vending target/classes/com/google/android/vending target/classes/unsplash
python3 tools/buildlist.py
