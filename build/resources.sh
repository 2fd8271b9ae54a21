#!/bin/bash
# Unpacks the support-library AARs, runs aapt (R classes + resources.ap_), writes Robolectric's
# test_config.properties and makes the stand-in server's self-signed certificate.
set -e
B="$(pwd)"
T="$B/target"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
unpack() { # aar dir classes-dir
  local n; n=$(basename "$1" .aar)
  if [ ! -d "$T/aar/$n" ]; then mkdir -p "$T/aar/$n"; (cd "$T/aar/$n" && jar xf "$1"); fi
  if [ -f "$T/aar/$n/classes.jar" ]; then (cd "$2" && jar xf "$T/aar/$n/classes.jar" && rm -rf META-INF); fi
}
RES=(-S "$B/src/main/res")
PKGS=com.bv.commonlibrary
for f in "$T"/aars/*.aar; do
  unpack "$f" "$T/classes"
  n=$(basename "$f" .aar)
  [ -d "$T/aar/$n/res" ] && RES+=(-S "$T/aar/$n/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/$n/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
for f in "$T"/test-aars/*.aar; do unpack "$f" "$T/test-classes"; done
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M "$B/src/main/AndroidManifest.xml" \
  "${RES[@]}" -A "$B/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$PKGS" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=world.mycom
P
if [ ! -f "$T/stub-server.jks" ]; then
  SAN=$(awk '!/^#/ && NF>1 {for(i=2;i<=NF;i++) printf "%sdns:%s", (n++?",":""), $i}' "$B/stubs/hosts")
  keytool -genkeypair -keystore "$T/stub-server.jks" -storepass changeit -keypass changeit -alias stub \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-server -ext "SAN=$SAN" >/dev/null 2>&1
fi
