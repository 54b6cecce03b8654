#!/usr/bin/env bash
# Stand-in for FO's *.example backend: ./run.sh start|stop|status [project root] (started in the background, stopped by its pid).
set -euo pipefail
cd "$(dirname "$0")"
ROOT="$(cd "${2:-../..}" && pwd)"
PID="$ROOT/target/stub-server.pid"
LOG="$ROOT/target/stub-server.log"
case "${1:-}" in
start)
  if [ -f "$PID" ] && kill -0 "$(cat "$PID")" 2>/dev/null; then echo "stub server already running (pid $(cat "$PID"))"; exit 0; fi
  if curl -sf -o /dev/null --max-time 1 http://127.0.0.1:80/stub/ping; then   # another tree's server holds the ports: share it
    mkdir -p "$ROOT/target"; rm -f "$PID"
    curl -sf http://127.0.0.1:80/stub/hosts -o "$ROOT/target/stub-hosts" && curl -sf http://127.0.0.1:80/stub/trust.p12 -o "$ROOT/target/stub-trust.p12"
    echo "using the stub server already running"; exit 0
  fi
  if [ ! -f target/fo-stub-server-1.0.jar ] || [ -n "$(find src pom.xml -newer target/fo-stub-server-1.0.jar -print -quit)" ]; then
    mvn -B -q -o package >/dev/null 2>&1 || mvn -B -q package
  fi
  mkdir -p "$ROOT/target"
  # idle keep-alive connections stay open: the app's pooled client would reuse one that the server had just closed
  nohup java -Djava.awt.headless=true -Dsun.net.httpserver.idleInterval=3600 ${STUB_OPTS:-} -cp "target/classes:target/lib/*" fo.stub.StubServer "$ROOT" >"$LOG" 2>&1 </dev/null &
  echo $! >"$PID"
  for _ in $(seq 1 100); do
    if curl -sf -o /dev/null --max-time 1 http://127.0.0.1:80/stub/ping && curl -skf -o /dev/null --max-time 1 https://127.0.0.1:443/stub/ping \
       && curl -sf -o /dev/null --max-time 1 "http://127.0.0.1:9091/socket.io/?EIO=3&transport=polling" \
       && curl -sf -o /dev/null --max-time 1 "http://127.0.0.1:9092/socket.io/?EIO=3&transport=polling"; then
      echo "stub server started (pid $(cat "$PID"))"; exit 0
    fi
    kill -0 "$(cat "$PID")" 2>/dev/null || { cat "$LOG"; rm -f "$PID"; exit 1; }
    sleep 0.2
  done
  echo "stub server did not answer; see $LOG"; exit 1 ;;
stop)
  if [ -f "$PID" ]; then
    P="$(cat "$PID")"; kill "$P" 2>/dev/null || true
    for _ in $(seq 1 50); do kill -0 "$P" 2>/dev/null || break; sleep 0.1; done
    rm -f "$PID"; echo "stub server stopped"
  fi ;;
status)
  [ -f "$PID" ] && kill -0 "$(cat "$PID")" 2>/dev/null && echo "running (pid $(cat "$PID"))" || { echo "not running"; exit 1; } ;;
*) echo "usage: $0 start|stop|status [project root]"; exit 2 ;;
esac
