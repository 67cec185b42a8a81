#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks every AAR that Maven copied to
# target/aars onto the class path (target/classes), links the app's resources with every
# AAR's res/ through Debian's aapt against framework-res.apk, generates the R classes of
# every R package the code uses and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1; framework=$2
cd "$base"
t=target
rm -rf "$t/aar" "$t/assets" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/assets" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

# R packages the code reads (com.dratarel.wsmodule.R is hand-written and not generated)
pkgs=(de.raldetec.app de.raldetec de.raldetec.core de.raldetec.sdk de.raldetec.analytics
      de.raldetec.marktkauf de.raldetec.payment)
res=()
for a in "$t"/aars/*.aar; do
  [ -e "$a" ] || continue
  d="$t/aar/$(basename "$a" .aar)"
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/MANIFEST.MF'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/MANIFEST.MF'; done
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/assets/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

[ -d src/main/assets ] && cp -r src/main/assets/. "$t/assets/"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.dratarel.vpmarktkauf | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A "$t/assets" -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$extra"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$base/$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.dratarel.vpmarktkauf
PROPS
