#!/bin/bash
# Starts the app: the stub book server (stubs/java/bookserver) on PORT (default 8080, and 8000 for the
# pay.example URLs), then the app under Robolectric from SplashActivity, App as its Application
# (src/test/java/com/landalia/reader/shg/AppLauncher.java). It follows each activity the app starts and
# keeps target/screen.png showing the current screen. Commands on stdin (on the views shown now):
#   click ID|TEXT   type ID|TEXT WORDS   tap X Y   swipe X1 Y1 X2 Y2   press ID|TEXT (long press)
#   key NAME (e.g. VOLUME_DOWN)   back   texts   allow / deny [NAME...]   wait SECONDS   quit
# Extra args are JVM options of the app, e.g. -Dapp.link=landalia://book/bookid=1001 (a VIEW link) or
# -Dapp.seconds=60. Compiles first (mvn test-compile).
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-8080}
mvn -q -B test-compile
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -DexcludeTypes=aar
CP="target/test-classes:target/classes:$(cat target/test-cp.txt)"
java -cp "$CP" bookserver.BookServer "$PORT" &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
for _ in $(seq 50); do
  (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null && break
  sleep 0.2
done
java -Djdk.net.hosts.file=stubs/hosts -Dapp.baseUrl="http://localhost:$PORT/" \
  -Drobolectric.usePreinstrumentedJars=false -Dapp.stdin=true "$@" \
  -cp "$CP" com.landalia.reader.shg.AppLauncher
