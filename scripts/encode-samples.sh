#!/usr/bin/env bash
# Makes every encrypted sample asset (src/main/assets) from its plain source under samples/.
# See scripts/Encoder.java for the naming rules. Needs one build first (target/cp.txt, POI).
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt
java -cp "$(cat target/cp.txt)" scripts/Encoder.java samples src/main/assets
