#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar-files, puts their classes into
# target/classes, and runs Debian's aapt (v1) to
#   - generate R.java for the app package and every library package with resources (-J, --extra-packages)
#   - link the resource apk (resources.arsc + binary manifest + res/ + assets/) for Robolectric (-F)
# usage: android-res.sh <basedir> <build-dir> [aapt] [framework-res.apk]
set -euo pipefail
BASE=$1; T=$2; AAPT=${3:-aapt}; FW=${4:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-res.sh: $FW not found: apt-get install -y android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-res.sh: unzip not found: apt-get install -y unzip" >&2; exit 1; }

rm -rf "$T/aars" "$T/generated-sources/r" "$T/app-res" "$T/symbols" "$T/assets"
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r" "$T/symbols" "$T/assets"

res_args=(); pkgs=()
for aar in $(ls "$T"/aar-files/*.aar | sort); do          # sorted: deterministic overlay order
  d="$T/aars/$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  # library classes go straight into target/classes: javac, surefire and Robolectric all see them there
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$T/classes"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi; done
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$T/assets/"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only syntax that aapt1 rejects: <id name="x"/> -> <item type="id" name="x"/>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$d/res")
  fi
  # a library whose R.txt lists symbols has code that reads its own R class
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # a hand-written R.java in the sources wins: don't generate a second one
    if [ -n "$p" ] && [ ! -f "$BASE/src/main/java/${p//.//}/R.java" ]; then pkgs+=("$p"); fi
  fi
done
rm -rf "$T/classes/META-INF/MANIFEST.MF"

cp -r "$BASE/src/main/res" "$T/app-res"
extra=(); [ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$T/assets/"; fi   # app assets win
# the bundled question bank "aginfo" is made from its SQL text
if [ -f "$BASE/src/main/db/aginfo.sql" ]; then
  command -v sqlite3 >/dev/null || { echo "android-res.sh: sqlite3 not found: apt-get install -y sqlite3" >&2; exit 1; }
  rm -f "$T/assets/aginfo"; cat "$BASE"/src/main/db/aginfo*.sql | sqlite3 "$T/assets/aginfo"
fi
assets=(); [ -n "$(ls -A "$T/assets")" ] && assets=(-A "$T/assets")
common=(package -f --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" -I "$FW"
        -S "$T/app-res" "${res_args[@]}")

pins="$T/app-res/values/public.xml"
if [ -f "$pins" ]; then
  # aapt1 aborts ("First type is not attr!") unless type id 0x01 is attr or empty, and types without a
  # <public> entry fill the free type ids from 0x01 on. So: link once without the pins to learn every
  # type, then pin one entry of each type the project did not pin, on ids from 0x02 up
  # (attr goes to 0x01 only if the project did not pin it).
  mv "$pins" "$T/symbols/public.xml.user"
  "$AAPT" "${common[@]}" -F "$T/symbols/pass1.ap_" >/dev/null ||
    { echo "android-res.sh: aapt (pass without pins) failed: $AAPT ${common[*]}" >&2; exit 1; }
  mv "$T/symbols/public.xml.user" "$pins"
  # "spec resource 0x7f0c0000 pkg:style/AlertDialog.AppCompat: flags=..." -> "style AlertDialog.AppCompat"
  "$AAPT" dump resources "$T/symbols/pass1.ap_" |
    sed -n -E 's/^ *spec resource 0x[0-9a-fA-F]+ [^:]+:([^/]+)\/([^:]+):.*/\1 \2/p' > "$T/symbols/resources.txt"
  grep -o '<public [^>]*>' "$pins" | sed -E 's/.*type="([^"]*)".*id="0x7f(..)....".*/\1 \2/' |
    while read -r t hex; do echo "$t $((16#$hex))"; done > "$T/symbols/user-types"
  awk -v U="$T/symbols/user-types" '
    BEGIN { while ((getline l < U) > 0) { split(l, a, " "); used[a[2] + 0] = 1; pinned[a[1]] = 1 } }
    !($1 in first) { first[$1] = $2; order[++n] = $1 }
    END {
      print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>"
      if (("attr" in first) && !("attr" in pinned)) { printf "    <public type=\"attr\" name=\"%s\" id=\"0x7f010000\" />\n", first["attr"]; pinned["attr"] = 1; used[1] = 1 }
      next_id = 2
      for (i = 1; i <= n; i++) {
        t = order[i]; if (t in pinned) continue
        while (next_id in used) next_id++
        printf "    <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\" />\n", t, first[t], next_id; used[next_id] = 1
      }
      print "</resources>"
    }' "$T/symbols/resources.txt" > "$T/app-res/values/public_types_generated.xml"
fi

final=("$AAPT" "${common[@]}" -m "${assets[@]}" -J "$T/generated-sources/r" "${extra[@]}" -F "$T/resources.ap_")
[ -n "${ANDROID_RES_VERBOSE:-}" ] && echo "${final[*]}"
"${final[@]}" || { echo "android-res.sh: aapt failed: ${final[*]}" >&2; exit 1; }
