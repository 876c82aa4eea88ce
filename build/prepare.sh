#!/usr/bin/env bash
# Run by Maven before compiling (see pom.xml): puts each AAR's classes on the class path (the main
# ones in target/classes, the test ones in target/test-aar-classes,
# which surefire adds), links src/main/res with the res/ of
# every AAR through Debian's aapt into R classes and target/resources.ap_, and writes the
# test_config.properties through which Robolectric finds the manifest and those resources.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-aar-classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

res=()
pkgs=()
classes() { # the classes of a jar, without its META-INF (unzip says 11 where a jar has none)
  unzip -qq -o "$1" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
}
unpack() { # $1: the AAR, $2: where its classes go
  local d="$t/aar/$(basename "$1" .aar)"
  unzip -q -o "$1" -d "$d"
  if [ -f "$d/classes.jar" ]; then classes "$d/classes.jar" "$2"; fi
  for jar in "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then classes "$jar" "$2"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
}
for aar in "$t"/aars/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/test-aars/*.aar; do [ -f "$aar" ] && unpack "$aar" "$t/test-aar-classes"; done

assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I "$framework" -J "$t/generated-sources/r" --extra-packages "$extra" \
  -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$t/resources.ap_
android_custom_package=com.zentador.sts.specialtrainingsenior
PROPS
