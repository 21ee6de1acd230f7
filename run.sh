#!/usr/bin/env bash
# The start command: builds, then runs the app under Robolectric, reading a user's touches from standard input.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/run-classpath.txt < /dev/null > target/run-build.log 2>&1 \
  || { cat target/run-build.log >&2; exit 1; }
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target/native \
  -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore=stubs/talkserver/truststore.p12 -Djavax.net.ssl.trustStorePassword=talkserver \
  -cp "target/test-classes:target/classes:$(cat target/run-classpath.txt)" \
  org.junit.runner.JUnitCore com.gartanix.viidoorplate.DoorPlateRun
