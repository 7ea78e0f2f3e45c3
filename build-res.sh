#!/bin/bash
# Resource step of the build (generate-sources): R from src/main/res with Debian's aapt, the resource
# table and manifest for Robolectric, the monitor AAR's classes, and the native library stand-in.
set -e
cd "$(dirname "$0")"
out=${1:-target}
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res \
	-I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_" \
	--extra-packages com.lidroid.oauth:com.lidroid.updatekit
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$out/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
PROPS
(cd "$out/aar" && unzip -o -q monitor.aar classes.jar)
gcc -shared -fPIC -o "$out/liblidroid-ui.so" stubs/native/lidroid-ui.c
