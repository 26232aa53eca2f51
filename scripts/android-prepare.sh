#!/usr/bin/env bash
# Android build steps Maven cannot do by itself. Called by maven-antrun-plugin.
#
#   android-prepare.sh main <basedir> <builddir> <apk-name>
#     - unpacks target/aar-files/main/*.aar (copied there by maven-dependency-plugin)
#     - extracts each AAR's classes.jar (+ libs/*.jar) into target/classes
#     - runs Debian's aapt (v1) on src/main/res + every AAR's res/ against Debian's
#       framework-res (API 29): R.java for the app package and for every library package
#       (target/generated-sources/aapt) and a resource package target/<apk-name> for Robolectric
#   android-prepare.sh test <basedir> <builddir>
#     - same unpack/extract for test-scope AARs (e.g. androidx.test:monitor from Robolectric)
#       into target/test-classes
set -euo pipefail
MODE=$1
BASE=$2
OUT=$3

extract() { # extract <zip> <destdir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -q -o "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
}

unpack_aars() { # unpack_aars <scope> <classes-dir>
  local files=$OUT/aar-files/$1 dest=$OUT/aar/$1
  rm -rf "$dest" && mkdir -p "$dest" "$2"
  shopt -s nullglob
  for aar in "$files"/*.aar; do
    local d=$dest/$(basename "$aar" .aar)
    extract "$aar" "$d"
    [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$2"
    for j in "$d"/libs/*.jar; do extract "$j" "$2"; done
  done
  shopt -u nullglob
}

case $MODE in
test)
  unpack_aars test "$OUT/test-classes"
  exit 0 ;;
main) ;;
*) echo "usage: $0 main|test <basedir> <builddir> [apk-name]" >&2; exit 2 ;;
esac

APK=$OUT/$4
GEN=$OUT/generated-sources/aapt
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

unpack_aars main "$OUT/classes"
unpack_aars classes-only "$OUT/classes"

# AARs are built with aapt2, which accepts syntax that aapt v1 rejects. Rewrite the unpacked copies:
#  - <id name="x"/>                      -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  - <attr format=".." name="android:x"/> -> <attr name="android:x"/>   ("Attribute android:x has already been defined")
find "$OUT"/aar/main/*/res -path '*/values*/*.xml' -type f -print0 2>/dev/null | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
#  - forward references "@id/x" used before "@+id/x" in the same layout -> "@+id/x"
#    ("No resource found that matches the given name (at 'checkedButton' with value '@id/...')")
find "$OUT"/aar/main/*/res -type f -name '*.xml' ! -path '*/values*/*' -print0 2>/dev/null | xargs -0 -r sed -i \
  -e 's#"@id/#"@+id/#g'

rm -rf "$GEN" && mkdir -p "$GEN"
# App res first: aapt treats the 2nd and later -S dirs as overlays; --auto-add-overlay lets
# them add new resources, and the app's own values win.
res_args=(-S "$BASE/src/main/res")
libs=()
for d in "$OUT"/aar/main/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # library code reads <library package>.R at run time: needed when the AAR's R.txt has symbols
  if [ -s "$d/R.txt" ]; then libs+=("$d"); fi
done

args=(package -f -m --auto-add-overlay
      -M "$BASE/src/main/AndroidManifest.xml"
      -I "$FRAMEWORK"
      -J "$GEN"
      --output-text-symbols "$OUT/aar"
      -F "$APK"
      "${res_args[@]}")
aapt "${args[@]}"
# Assets go in with `jar`: `aapt package -A` refuses file names outside ASCII (用户协议.html), and
# `aapt add` writes such names without the zip's UTF-8 flag, so the asset can't be found by its name.
if [ -d "$BASE/src/main/assets" ]; then
  jar --update --no-manifest --file "$APK" -C "$BASE/src/main" assets
fi

# The app's code reads its R under three packages; all see the app's resources.
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -n1)
for pkg in com.special.integration com.special.synthesize; do
  mkdir -p "$GEN/${pkg//.//}"
  sed "s/^package $APP_PKG;/package $pkg;/" "$GEN/${APP_PKG//.//}/R.java" > "$GEN/${pkg//.//}/R.java"
done
KEPT_R="com.bumptech.glide com.blankj.utilcode com.bytedance.gromore"

# Library R classes. (aapt --extra-packages would also work, but writes the full ~2 MB R.java
# for every package: 25 packages = 51 MB of Java, ~12 s of javac.) Instead, like AGP, give each
# library an R with only the symbols its own R.txt lists, taking the values from the app's R.txt.
for d in "${libs[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  # these packages' R classes are kept as source in src/main/java
  case " $KEPT_R " in *" $pkg "*) continue ;; esac
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" -v lib="$(basename "$d")" '
    FNR == NR {                                  # the app R.txt: type name -> value
      key = $2 " " $3
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); value[key] = v } else value[key] = $4
      next
    }
    {
      key = $2 " " $3
      if (!(key in value)) { missing = missing " " key; next }
      decl = ($1 == "int[]") ? "int[]" : "int"
      body[$2] = body[$2] "    public static final " decl " " $3 " = " value[key] ";\n"
    }
    END {
      printf "package %s;\n\npublic final class R {\n  private R() {}\n", pkg
      for (t in body) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", t, t, body[t]
      print "}"
      if (missing != "") print "WARNING: " lib ": not in app resources:" missing > "/dev/stderr"
    }' "$OUT/aar/R.txt" "$d/R.txt" > "$GEN/${pkg//.//}/R.java"
done
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs -> $APK; R.java for the app + ${#libs[@]} library packages"
