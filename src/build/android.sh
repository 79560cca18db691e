#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources) from the project root, after
# dependency:copy-dependencies has put the AARs in target/aars/<scope>/. It unpacks their classes
# onto the class paths, and Debian's aapt makes R (the app's and each library's) and the resource
# package that Robolectric loads.
set -euo pipefail
gen=target/generated-sources/r
work=target/aar-unpacked
rm -rf "$gen" "$work"
mkdir -p "$gen" "$work" target/classes target/test-classes
res=(-S src/main/res)
packages=()
for aar in target/aars/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir=$work/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    classes=target/classes
    [ "$scope" = test ] && classes=target/test-classes
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    if [ "$scope" != test ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$gen" -F target/resources.ap_
