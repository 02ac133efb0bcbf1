#!/usr/bin/env bash
# Unzips the AARs that Maven copied to TARGET/aars, merges each classes.jar into TARGET/classes,
# then has aapt build R (the app's and each library's) and the resource package TARGET/resources.ap_.
# Usage: resources.sh TARGET
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/../.." && pwd)
cd "$target/aars"
res=()
packages=()
for aar in *.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
# Debian's aapt (v1) rejects <id name="x"/>, which some libraries' values use.
find . -name 'values*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
