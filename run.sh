#!/usr/bin/env bash
# ./run.sh CLASS [ARGS]: builds if needed, starts the database and runs one program (GUI,
# attendance.AttendenceFrame, Inputwindow, ixreDor.SimpleFees, CamPanel, sinpleupdate) with the
# settings and the stand-ins of stubs/. ./run.sh test: builds and runs the tests under Xvfb.
set -e
cd "$(dirname "$0")"
install() { apt-get update -qq && apt-get install -y -qq "$@" >/dev/null; }
need() { command -v "$1" >/dev/null || install "$2"; }
need mvn maven
bash db/start.sh
export ALSA_CONFIG_PATH=$PWD/stubs/asound.conf
if [ "$1" = test ]; then
  need xvfb-run xvfb
  exec xvfb-run -a -s "-screen 0 1600x1200x24" mvn -B test
fi
fc-list 2>/dev/null | grep -qi wqy || install fonts-wqy-zenhei || echo "Chinese labels need fonts-wqy-zenhei"
if [ ! -f target/built ] || [ -n "$(find src/main stubs pom.xml -newer target/built | head -1)" ]; then
  mvn -q -B -DskipTests compile && touch target/built
fi
exec java -cp "target/classes:$(cat target/classpath.txt)" -DSQLIP="${SQLIP:-127.0.0.1}" \
  -DSQLPASSWORD="${SQLPASSWORD:-YOUR_DB_PASSWORD}" \
  -Djava.library.path=target/natives/nu/pattern/opencv/linux/x86_64 \
  -Djava.security.properties=stubs/cardreader/cardreader.security \
  -Djavax.smartcardio.TerminalFactory.DefaultType=CardFile "$@"
