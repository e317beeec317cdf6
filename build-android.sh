#!/usr/bin/env bash
# Unpack the AARs that Maven copied, pin the app's ids to the hand-written R classes,
# run aapt once, build the JNI library, and write Robolectric's test_config.properties.
# Usage: build-android.sh <basedir> <build-dir> <java-home>   (run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin copy-dependencies has put the compile AARs in <build-dir>/aar-files/main
# and all of them, test scope included, in <build-dir>/aar-files/all)
set -euo pipefail
shopt -s nullglob
B=$1; T=$2; JH=$3
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.fenrivio.airconditional.remotelloyd
RES_DIR="$B/src/main/res"
# hand-written R classes that stay and are compiled
KEEP_R="$B/src/main/java/com/fenrivio/airconditional/remotelloyd/R.java $B/src/main/java/androidx/cardview/R.java"

rm -rf "$T/aar" "$T/pinned-res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/pinned-res/values" "$T/generated-sources/r" "$T/native"

# 1. unpack AARs: classes.jar (+ libs/*.jar) of main AARs into target/classes, of test-only AARs into target/test-classes
unpack() { # $1 aar file, $2 class dir
  local d="$T/aar/$(basename "$1" .aar)"; mkdir -p "$d"; unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do unzip -qqo "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; done
}
for f in "$T"/aar-files/main/*.aar; do unpack "$f" "$T/classes"; done
for f in "$T"/aar-files/all/*.aar; do [ -f "$T/aar-files/main/$(basename "$f")" ] || unpack "$f" "$T/test-classes"; done
# aapt v1 does not know aapt2's <id name="x"/> shorthand
grep -rlE '<id name=' "$T"/aar/*/res/values* | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'

# 2. res dirs and packages of the main AARs
RES=(); PKGS=()
for f in "$T"/aar-files/main/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && PKGS+=("$p")
done

# 3. public.xml + ids.xml from the hand-written R files: "type name id" for every int outside attr and styleable.
#    aapt v1 aborts ("First type is not attr!") when attr is pinned anywhere but 0x7f01, so attr stays out.
#    A pinned resource that no res dir defines is an aapt error, so only what exists is pinned (ids always).
ROOTS=("$RES_DIR"); for r in "${RES[@]}"; do [ "$r" = -S ] || ROOTS+=("$r"); done
# "type name" of what the res dirs define: files by folder, values by name (any values type)
for root in "${ROOTS[@]}"; do
  for f in "$root"/*/*; do d=$(basename "$(dirname "$f")"); n=$(basename "$f"); echo "${d%%-*} ${n%%.*}"; done
  cat /dev/null "$root"/values*/*.xml | { grep -oE 'name="[^"]+"' || true; } | sed -E 's/name="([^"]+)"/values \1/'
done | sort -u > "$T/defined.txt"
defined() { # $1 type, $2 name
  case "$1" in
    string|color|dimen|style|array|bool|integer|plurals) grep -qx "values $2" "$T/defined.txt" ;;
    layout) grep -qx "layout $2" "$T/defined.txt" || grep -qx "values $2" "$T/defined.txt" ;;  # a file or an alias
    *) grep -qx "$1 $2" "$T/defined.txt" ;;
  esac
}
pins() { cat $KEEP_R | awk '
    /class[ \t]+[A-Za-z_]+[ \t]*\{/ { for (i=1;i<=NF;i++) if ($i=="class") { t=$(i+1); sub(/\{.*/,"",t) } }
    t!="styleable" && t!="attr" && /static final int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+) *;/ {
      s=$0; sub(/.*static final int /,"",s); n=s; sub(/ *=.*/,"",n); v=s; sub(/.*= */,"",v); sub(/ *;.*/,"",v)
      if (v !~ /^0x/) v=sprintf("0x%08x", v+0)
      if (t=="style") gsub(/_/,".",n)
      print t, n, tolower(v) }' | sort -u | while read -r t n v; do
    if [ "$t" = id ] || defined "$t" "$n"; then echo "$t $n $v"; fi
  done; }
pins > "$T/pins.txt"
{ echo '<resources>'; awk '{ print "  <public type=\"" $1 "\" name=\"" $2 "\" id=\"" $3 "\"/>" }' "$T/pins.txt"; echo '</resources>'; } > "$T/pinned-res/values/public.xml"
# ids made by @+id in layouts are "not defined" for aapt v1's public check: declare them
{ echo '<resources>'; awk '$1=="id" { print "  <item type=\"id\" name=\"" $2 "\"/>" }' "$T/pins.txt"; echo '</resources>'; } > "$T/pinned-res/values/ids.xml"

# 4. merged manifest: the app manifest plus the libraries' <provider> entries
for f in "$T"/aar-files/main/*.aar; do
  awk '/<provider/{on=1} on{print} on&&(/\/>/||/<\/provider>/){on=0}' "$T/aar/$(basename "$f" .aar)/AndroidManifest.xml"
done | sed "s/\${applicationId}/$APP_PKG/g" > "$T/providers.xml"
awk -v f="$T/providers.xml" '/<\/application>/{while((getline l < f)>0) print l} {print}' "$B/src/main/AndroidManifest.xml" > "$T/AndroidManifest.xml"

# 5. aapt v1, once: the resources .ap_ (assets packed in) and R.java for the app and every library package
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/AndroidManifest.xml" -I "$FW" \
  -S "$T/pinned-res" -S "$RES_DIR" "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" -J "$T/generated-sources/r" -F "$T/resources.ap_"
# the hand-written R classes are compiled: drop the generated duplicates
for r in $KEEP_R; do rm -f "$T/generated-sources/r/${r#$B/src/main/java/}"; done

# 6. the JNI library, for the JVM that runs the tests
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" "$B/src/main/cpp/native-lib.c" -o "$T/native/libnative-lib.so"

# 7. where Robolectric finds the manifest and resources (the only keys 4.18.1 reads; assets are in the .ap_)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOP
