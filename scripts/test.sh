#!/usr/bin/env bash
# The one test command (README): installs what is missing (Debian's aapt and framework-res.apk),
# starts the feed server from stubs/, builds, runs all tests and stops the server.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update && apt-get install -y aapt android-framework-res
fi
stubs/feed-server/start
trap stubs/feed-server/stop EXIT
mvn -B test
