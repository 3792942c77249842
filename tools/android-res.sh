#!/usr/bin/env bash
# Android resource step for a plain-Maven build (no Gradle, no Android SDK, no AGP).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:build-classpath
# wrote the resolved AAR files to target/aar/main.txt (compile+runtime) and target/aar/test.txt (test).
#   0. each AAR is unzipped once to target/aar/{main,test}/<artifact>-<version>/ and its res/ is
#      rewritten where Debian's aapt (v1) rejects what aapt2 accepts
#   1. each AAR's classes.jar (and libs/*.jar) -> target/classes (main) or target/test-classes (test)
#   2. aapt package: app res + stand-in library res + every AAR's res, linked against Debian's
#      framework-res.apk -> R.java of the app package and target/app-resources.ap_ (binary
#      resources, read by Robolectric)
#   3. one small R.java per AAR package, from the AAR's R.txt and the app's final ids (as AGP does)
#   4. target/test-classes/com/android/tools/test_config.properties for Robolectric
# Needs: bash, unzip, aapt + android-framework-res (Debian: apt-get install -y aapt android-framework-res)
set -euo pipefail
BASE=${1:?basedir}; T=${2:?target dir}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$T/generated-sources/r          # added as a source root by build-helper-maven-plugin
APK=$T/app-resources.ap_

command -v "$AAPT" >/dev/null || { echo "android-res.sh: $AAPT not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ]       || { echo "android-res.sh: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null   || { echo "android-res.sh: unzip not found: apt-get install -y unzip" >&2; exit 1; }

pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(pkg_of "$MANIFEST")

# -- 0. unzip the AARs -----------------------------------------------------------------------
# AARs are built for aapt2; rewrite the few constructs that aapt (v1, Android 10) rejects:
#  - <id name="x"/>                              -> <item type="id" name="x"/>
#                                                   ("Found tag id where item is expected")
#  - <attr format="dimension" name="android:y"/> -> <attr name="android:y"/>   (in a styleable)
#                                                   ("Attribute "android:y" has already been defined")
#  - <dimen name="d">30%</dimen>                 -> <item name="d" type="dimen" format="fraction">30%</item>
#                                                   ("Fraction types not allowed")
#  - res/<type>-v30 and higher directories are dropped: they may name framework resources newer than
#    Debian's framework-res.apk (API 29), e.g. @android:color/system_neutral1_1000 in material 1.6
normalize_res() {
  [ -d "$1/res" ] || return 0
  find "$1/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -exec rm -rf {} +
  find "$1/res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
}
unpack() {   # $1 = list file written by dependency:build-classpath, $2 = destination dir
  mkdir -p "$2"
  [ -s "$1" ] || return 0
  # build-classpath writes no final newline: "|| [ -n ]" keeps the last AAR
  tr ':' '\n' < "$1" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    d="$2/$(basename "$aar" .aar)"
    if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"; normalize_res "$d"; touch "$d/.unpacked"
    fi
  done
}
unpack "$T/aar/main.txt" "$T/aar/main"
# support-library era libraries (glide 3, material-dialogs, bga-photopicker): jetified to androidx once
JET=$T/aar/jetified; mkdir -p "$JET"; pairs=()
for f in "$T"/support/*; do [ -f "$JET/$(basename "$f")" ] || pairs+=("$f" "$JET/$(basename "$f")"); done
[ ${#pairs[@]} -eq 0 ] || java -cp "$T/jetifier/*" "$BASE/tools/Jetify.java" "${pairs[@]}"
for j in "$JET"/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'; fi; done
ls "$JET"/*.aar | paste -sd: - > "$T/aar/support.txt"
unpack "$T/aar/support.txt" "$T/aar/main"
unpack "$T/aar/test.txt" "$T/aar/test"

# -- 1. AAR classes onto the class path ------------------------------------------------------
# target/classes is on javac's class path and on the test class path: no other hook is needed.
mkdir -p "$T/classes" "$T/test-classes"
res_args=(); full_r_pkgs=()
declare -A lib_rtxt=()
for d in "$T"/aar/main/*/; do
  d=${d%/}
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi; done
  has_res=; if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); has_res=1; fi
  p=$(pkg_of "$d/AndroidManifest.xml")
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] || continue
  if [ -s "$d/R.txt" ]; then lib_rtxt[$p]="${lib_rtxt[$p]:-} $d/R.txt"
  elif [ ! -f "$d/R.txt" ] && [ -n "$has_res" ]; then full_r_pkgs+=("$p"); fi   # old AAR without R.txt
done
for d in "$T"/aar/test/*/; do
  d=${d%/}
  if [ -d "$T/aar/main/$(basename "$d")" ]; then continue; fi     # already in target/classes
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/test-classes"; fi
done

# Stand-ins for libraries no registry serves: stubs/libres/<java.package>/res gets its own
# <java.package>.R (a full copy of the app's R, as aapt --extra-packages writes it).
if [ -d "$BASE/stubs/libres" ]; then
  for d in "$BASE"/stubs/libres/*/; do
    [ -d "$d/res" ] || continue
    res_args+=(-S "${d%/}/res"); full_r_pkgs+=("$(basename "$d")")
  done
fi

# -- 2. aapt ---------------------------------------------------------------------------------
app_res=(); [ -d "$BASE/src/main/res" ] && app_res=(-S "$BASE/src/main/res")
# aapt (v1) rejects a reference to an id declared with @+id only further down the same file
# (material does that; ConstraintLayout/RelativeLayout layouts often do): declare every @+id
# of every res dir up front in a generated values file.
IDS=$T/aar/ids-res/values/ids.xml; mkdir -p "$(dirname "$IDS")"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  dirs=(); for s in "${app_res[@]}" "${res_args[@]}"; do [ "$s" = -S ] || dirs+=("$s"); done
  { grep -rhoE '@\+id/[A-Za-z0-9_]+' "${dirs[@]}" || true; } | sed 's#@+id/##' | sort -u \
    | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS"
res_args+=(-S "$T/aar/ids-res")
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
extra=(); [ ${#full_r_pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(printf '%s\n' "${full_r_pkgs[@]}" | sort -u | paste -sd: -)")

NEW=$T/aar/r-new; rm -rf "$NEW"; mkdir -p "$NEW"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${app_res[@]}" "${res_args[@]}" "${assets[@]}" "${extra[@]}" \
  -J "$NEW" --output-text-symbols "$T/aar" -F "$APK"

# -- 3. one R per AAR package: the symbols of its R.txt, with the app's final values -----------
for p in "${!lib_rtxt[@]}"; do
  out="$NEW/$(echo "$p" | tr . /)/R.java"; mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  sort -u ${lib_rtxt[$p]} | awk -v pkg="$p" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; kind[$2 " " $3] = $1; next }
    { k = $2 " " $3
      if (!(k in val)) { missing++; next }
      if (!($2 in seen)) { seen[$2] = 1; order[++n] = $2 }
      body[$2] = body[$2] "    public static final " kind[k] " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";"; print "/** Generated by tools/android-res.sh from the AAR R.txt. */"
          print "public final class R {"
          for (i = 1; i <= n; i++) { t = order[i]; print "  public static final class " t " {"; printf "%s", body[t]; print "  }" }
          print "}"; print missing + 0 > "/dev/stderr" }' "$T/aar/R.txt" - > "$out" 2> "$T/aar/missing.tmp"
  m=$(cat "$T/aar/missing.tmp")
  # symbols the library was built against but no resource of this build defines (other library
  # versions, dropped -v30+ dirs): left out; code that reads them would throw NoSuchFieldError
  [ "$m" = 0 ] || echo "android-res.sh: note: $p.R: $m symbols of its R.txt have no resource here, left out" >&2
done

# -- write-if-changed, so that javac only recompiles when resources changed --------------------
mkdir -p "$GEN"
(cd "$NEW" && find . -name '*.java') | while read -r f; do
  cmp -s "$NEW/$f" "$GEN/$f" || { mkdir -p "$(dirname "$GEN/$f")"; cp "$NEW/$f" "$GEN/$f"; }
done
(cd "$GEN" && find . -name '*.java') | while read -r f; do [ -f "$NEW/$f" ] || rm -f "$GEN/$f"; done

# -- 4. Robolectric build-system properties (read from the test class path) --------------------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
echo "android-res.sh: R for $APP_PKG, ${#lib_rtxt[@]} AAR packages (from R.txt), ${#full_r_pkgs[@]} stand-in packages; $(( ${#res_args[@]} / 2 - 1 )) library res dirs -> $APK"
