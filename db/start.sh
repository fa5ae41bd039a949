#!/usr/bin/env bash
# Starts the project's own MariaDB on 127.0.0.1:3307, its data in .db/, and on the first start
# loads db/bb2_test.sql and gives root the password the programs use. Does nothing when a server
# already answers on 3307.
set -e
cd "$(dirname "$0")/.."
up() { mariadb-admin --protocol=tcp -h127.0.0.1 -P3307 -uroot -pYOUR_DB_PASSWORD ping >/dev/null 2>&1; }
up && exit 0
command -v mariadbd >/dev/null || { apt-get update -qq && apt-get install -y -qq mariadb-server; }
dir=$PWD/.db
fresh=
if [ ! -d "$dir/data/mysql" ]; then
  mkdir -p "$dir"
  mariadb-install-db --no-defaults --user=root --datadir="$dir/data" >"$dir/install.log"
  fresh=1
fi
setsid mariadbd --no-defaults --user=root --datadir="$dir/data" --port=3307 --bind-address=127.0.0.1 \
  --socket="$dir/mysqld.sock" --pid-file="$dir/mysqld.pid" --log-error="$dir/error.log" \
  --skip-name-resolve --character-set-server=utf8mb4 </dev/null >/dev/null 2>&1 &
ping() { mariadb-admin --no-defaults -uroot --socket="$dir/mysqld.sock" ping >/dev/null 2>&1; }
for _ in $(seq 60); do ping && break; sleep 0.5; done
if [ -n "$fresh" ]; then
  mariadb --no-defaults -uroot --socket="$dir/mysqld.sock" <<SQL
CREATE USER root@'127.0.0.1' IDENTIFIED BY 'YOUR_DB_PASSWORD';
GRANT ALL ON *.* TO root@'127.0.0.1' WITH GRANT OPTION;
SOURCE db/bb2_test.sql;
SQL
fi
up || { tail "$dir/error.log"; exit 1; }
