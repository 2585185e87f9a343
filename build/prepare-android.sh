#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path, so this unpacks each AAR
# that the dependency plugin copied to target/aars: its jars go into target/classes, and Debian's
# aapt compiles its res together with the app's, so that every R class (the app's, the AARs' and
# the two packages the code reads ids through) gets the same ids. It also writes the config that
# tells Robolectric where the manifest and the resource table are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar/services" "$t/classes/META-INF/services" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=()
pkgs=(com.vhall.uilibs com.dramerex.module_personal)
for a in "$t"/aars/*.aar; do
    d="$t/aar/$(basename "$a" .aar)"
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] || continue
        unzip -qo "$j" -d "$t/classes"
        # Several SDK modules ship the same service file: join them instead of keeping one.
        if unzip -qo "$j" 'META-INF/services/*' -d "$d/jar" 2>/dev/null; then
            for s in "$d"/jar/META-INF/services/*; do cat "$s" >> "$t/aar/services/$(basename "$s")"; echo >> "$t/aar/services/$(basename "$s")"; done
        fi
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    # The support library is there for its classes; its res would clash with androidx's.
    if [ -d "$d/res" ] && [[ $pkg != android.support.* ]]; then
        # aapt v1 knows no <id> tag in values files.
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$d/res")
    fi
    pkgs+=("$pkg")
done
cp "$t"/aar/services/* "$t/classes/META-INF/services/" 2>/dev/null || true
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.example.cifnews
CONF
