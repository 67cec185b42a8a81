#!/usr/bin/env bash
# An x86_64 JVM for machines that aren't x86_64: ObjectBox's JVM native library is served for x86_64 Linux only,
# so the tests that open the store run in Debian's amd64 JRE under qemu-user (the pom's x86-store-tests profile).
# Installs qemu-user, unpacks the amd64 packages into the folder (default ~/.cache/x86-jvm) and writes <folder>/bin/java.
set -euo pipefail
dir=${1:-$HOME/.cache/x86-jvm}
[ -x "$dir/bin/java" ] && exit 0
command -v qemu-x86_64 >/dev/null || { apt-get update; apt-get install -y qemu-user; }
dpkg --add-architecture amd64
apt-get update
mkdir -p "$dir/debs" "$dir/root" "$dir/bin"
(cd "$dir/debs" && apt-get download openjdk-17-jre-headless:amd64 libc6:amd64 zlib1g:amd64 libgcc-s1:amd64 libstdc++6:amd64)
for deb in "$dir"/debs/*.deb; do dpkg-deb -x "$deb" "$dir/root"; done
ln -sfn ../lib/x86_64-linux-gnu/ld-linux-x86-64.so.2 "$dir/root/lib64/ld-linux-x86-64.so.2"
printf '#!/bin/sh\nexec qemu-x86_64 -L "%s" "%s/usr/lib/jvm/java-17-openjdk-amd64/bin/java" "$@"\n' "$dir/root" "$dir/root" > "$dir/bin/java"
chmod +x "$dir/bin/java"
