#!/usr/bin/env bash
# Starts the app under Robolectric and prints what the screen shows (see StartApp).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false | sed -n '/Activity:/,$p' | sed 's/\x1b\[[0-9;]*m//g'
