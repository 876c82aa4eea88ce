#!/usr/bin/env bash
# Starts the app under Robolectric against the stand-in server (see README):
#   bash start.sh [steps file] [data folder]
set -euo pipefail
cd "$(dirname "$0")"
steps=""
if [ -n "${1:-}" ]; then steps=$(realpath "$1"); fi
data=$(realpath "${2:-stubs/data}")
exec mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapp.steps="$steps" -Dapp.data="$data" -Dapp.out="$PWD/target/screens"
