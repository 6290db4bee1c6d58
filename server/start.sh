#!/usr/bin/env bash
# Starts PostgreSQL 15 and the app's Parse Server (config.json) in the background on this machine,
# waits until the server is healthy and loads the sample data once.
set -euo pipefail
cd "$(dirname "$0")"
PGBIN=/usr/lib/postgresql/15/bin
PGPORT=5433
DATA="$PWD/pgdata"
# PostgreSQL runs as the user postgres, who may not reach a private checkout.
su postgres -s /bin/sh -c "test -x '$PWD'" || DATA=/var/tmp/guide-pgdata
if [ ! -f "$DATA/PG_VERSION" ]; then
  mkdir -p "$DATA" && chown postgres "$DATA"
  su postgres -s /bin/sh -c "$PGBIN/initdb -D '$DATA' -A trust -U postgres" > /dev/null
fi
if ! su postgres -s /bin/sh -c "$PGBIN/pg_ctl -D '$DATA' status" > /dev/null; then
  su postgres -s /bin/sh -c "$PGBIN/pg_ctl -D '$DATA' -l '$DATA/server.log' -w \
    -o '-p $PGPORT -h 127.0.0.1 -k /tmp' start" > /dev/null
fi
$PGBIN/psql -h 127.0.0.1 -p $PGPORT -U postgres -tAc "SELECT 1 FROM pg_database WHERE datname = 'guide'" \
  | grep -q 1 || $PGBIN/createdb -h 127.0.0.1 -p $PGPORT -U postgres guide

[ -d node_modules ] || npm ci --no-audit --no-fund
if ! curl -sf http://localhost:1337/parse/health > /dev/null; then
  nohup node_modules/.bin/parse-server config.json > parse-server.log 2>&1 &
fi
for i in $(seq 90); do
  curl -sf http://localhost:1337/parse/health > /dev/null && break
  [ "$i" = 90 ] && { cat parse-server.log; exit 1; }
  sleep 1
done
node seed.js
