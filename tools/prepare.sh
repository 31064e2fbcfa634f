#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class paths,
# makes R with Debian's aapt from the app's resources and each AAR's res/, and writes the
# config through which Robolectric finds the compiled resources.
# Run by maven-antrun-plugin in generate-sources, from the project's root.
set -euo pipefail
ROOT=$(pwd)
T=$ROOT/target
MANIFEST=$ROOT/src/main/AndroidManifest.xml
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# packages of the project's own whose R the code imports, beside the manifest's package
OWN_R="resources app.resources app.resources4 app.resources6 resources6 rewards app.rewards dashboard ui
uk.co.renmerex.uimodule uk.co.renmerex.yourrewardsmodule uk.co.renmerex.welcomemodule design appresources
app.ui.resources app uiresources uikit storefinderui res res.common.ui.widgets ordericons navigation menu core
commonresources"

command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/aar" "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aar-res" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/test-config/com/android/tools"

packages=()
res_args=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -q -o "$aar" -d "$dir"
  # test-only AARs go on the test class path alone
  case "$name" in androidx.test.*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
  done
  rm -f "$out"/META-INF/MANIFEST.MF "$out"/META-INF/*.SF "$out"/META-INF/*.RSA "$out"/META-INF/*.DSA
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$T/aar-res/$name"
    # rewrites that let aapt 1 (API 29's framework) read newer AARs
    find "$T/aar-res/$name" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>##g' \
      -e 's#(<attr [^>]*)format="[^"]*"([^>]*name="android:)#\1\2#g' \
      -e 's#(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+)</dimen>#<item name="\1" type="dimen" format="float">\2</item>#g'
    find "$T/aar-res/$name" -name '*.xml' -print0 | xargs -0 -r sed -i -E 's# android:lStar="[^"]*"##g'
    res_args+=(-S "$T/aar-res/$name")
  fi
done
for p in $OWN_R; do packages+=("$p"); done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

assets=()
[ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -S "$ROOT/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra" "${assets[@]}"
# android:lStar went from the AARs' styleables above (aapt 1 knows no such attribute) and from their colour
# lists, so core's colour-list inflater, which reads ColorStateListItem_android_lStar, reads the app
# attribute lStar in its place.
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 -r sed -i -E \
  's#^( *)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#'

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$ROOT/src/main/assets
android_custom_package=$app_pkg
PROPS
