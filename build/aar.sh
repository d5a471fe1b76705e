#!/usr/bin/env bash
# Puts the classes of the AAR dependencies on the class paths and makes R and the resource
# package with Debian's aapt 1. Usage: build/aar.sh BUILD_DIR (called by Maven).
set -euo pipefail
cd "$(dirname "$0")/.."
out=$1
rm -rf "$out/aar-x" "$out/generated-sources/r"
mkdir -p "$out/aar-x" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/native"
res=()
pkgs=()
for scope in main test; do
    dest=$out/classes
    [ "$scope" = test ] && dest=$out/test-classes
    for aar in $(find "$out/aar/$scope" -name '*.aar' 2>/dev/null | sort); do
        d=$out/aar-x/$(basename "$aar" .aar)
        mkdir -p "$d"
        (cd "$d" && jar xf "$aar")
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && (cd "$dest" && jar xf "$j" && rm -rf META-INF)
        done
        if [ "$scope" = main ] && [ -d "$d/res" ]; then
            # aapt 1 rejects <id name=..>, formats on android: attrs and "@id/" references to new ids.
            find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
                -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
            find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
            res+=(-S "$d/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
        fi
    done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/resources.ap_"
echo "android_resource_apk=$(realpath "$out/resources.ap_")" > "$out/test-classes/com/android/tools/test_config.properties"
