#!/usr/bin/env bash
# Builds the library and runs its tests (extra arguments go to Maven, e.g. -Dtest=AdExample).
# Installs Debian's aapt and android-framework-res first when they are missing.
set -e
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mvn -B -ntp test "$@"
