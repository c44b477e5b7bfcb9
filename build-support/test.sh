#!/usr/bin/env bash
# Builds the app and runs every test from a clean checkout. Installs Debian's aapt and the
# framework resources first when they are missing.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
mvn -B -ntp clean test "$@"
