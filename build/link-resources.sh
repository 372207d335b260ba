#!/usr/bin/env bash
# Links the app's resources with each unpacked library AAR's res/ through Debian's aapt,
# writes R for com.sylario and every library package, the resource APK that Robolectric
# loads, and merges the AARs' classes.jar into target/aar-classes.jar, which the pom puts on the
# class path (target/test-aar-classes for the test AARs).
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar-classes" "$target/test-aar-classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

# Each AAR (copied by maven-dependency-plugin) is unpacked beside itself, once.
for file in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
    [ -d "${file%.aar}" ] && continue
    unzip -qo "$file" -d "${file%.aar}"
    # aapt v1 knows <item type="id"> but not the <id> tag that newer AARs use, and takes a
    # format on a framework attribute in a styleable for a second definition of it.
    find "${file%.aar}" -path '*/res/values*/*.xml' -exec sed -i -E \
        -e 's|<id name=|<item type="id" name=|g' -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    # Nor does it look ahead for an id that a layout declares further down.
    find "${file%.aar}" -path '*/res/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
done

res_args=() packages=()
for aar in "$target"/aars/*/; do
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res_args+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
done
for aar in "$target"/test-aars/*/; do
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/test-aar-classes"
done

extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.sylario
PROPS
