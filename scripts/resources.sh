#!/usr/bin/env bash
# Resource pipeline of the Maven build (runs in generate-sources, from the project's root):
# 1. each AAR that Maven resolved gives its classes.jar (and libs/*.jar) to the class path:
#    main AARs into target/classes, test-only AARs into target/test-classes;
# 2. Debian's aapt makes R.java (app + every library package, constant ids) and
#    target/resources.apk (app res, AAR res as overlays, assets) against framework-res.apk;
# 3. Robolectric finds the app through com/android/tools/test_config.properties.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
ROOT=$(pwd)
T=$ROOT/target
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt"

split() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
main_aars=$(split "$T/aars-main.txt")
all_aars=$(split "$T/aars-all.txt")

res_args=()
packages=()
for aar in $all_aars; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # Debian's aapt reads no <id name=".."/> tag (written as <item type="id">) and no format on android: attrs
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' \
      -exec sed -i -e 's|<id name=\("[^"]*"\)[[:space:]]*/>|<item type="id" name=\1/>|g' \
                   -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    # nor an @id that a later line of the same layout declares
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    touch "$dir/.done"
  fi
  if grep -qxF "$aar" <<<"$main_aars"; then out=$T/classes; else out=$T/test-classes; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x "META-INF/*" -d "$out" 2>/dev/null || true
  done
  if grep -qxF "$aar" <<<"$main_aars"; then
    # Support-library AARs (android.support.*, wanted by the Facebook SDK 4.x) define androidx's
    # attrs again with other formats: none of their res is linked, and their R packages are made
    # from androidx's resources of the same names.
    case "$aar" in
      */com/android/support/*) ;;
      *) [ -d "$dir/res" ] && res_args+=(-S "$dir/res") ;;
    esac
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/generated-sources/aapt" -F "$T/resources.apk" "${assets[@]}"

# the stand-in for SQLCipher's native library (stubs/native), loadable by System.loadLibrary
mkdir -p "$T/native"
gcc -shared -fPIC -o "$T/native/libsqlcipher.so" stubs/native/sqlcipher.c

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=com.app.orsozoxi
EOF
