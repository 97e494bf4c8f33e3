#!/bin/bash
# The start command: builds the app, then runs its launcher screen under Robolectric against the stub
# server (stubs/server/.../StartScreen.kt), printing the screen's texts and writing target/start-screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -v '^\[' || true
ls target/start-screen.png
