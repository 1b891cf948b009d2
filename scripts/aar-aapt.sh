#!/usr/bin/env bash
# Puts the Android libraries (AARs) on the class paths and makes the R classes with Debian's aapt.
# Called by Maven in generate-sources, after maven-dependency-plugin listed the AARs:
#   <output>/aars-all.txt   every AAR, in Maven's resolution order
#   <output>/aars-main.txt  the AARs of the compile and runtime scopes
# Argument 1: in-tree packages that want a copy of the app's R (colon separated), may be empty.
# Argument 2: the build's output folder (default target/).
set -euo pipefail

P=$(cd "$(dirname "$0")/.." && pwd)
EXTRA=${1:-}
T=${2:-$P/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/rtxt"
rm -rf "$T/generated-sources/r"/*

tr ':' '\n' < "$T/aars-all.txt" | sed '/^$/d' > "$T/aars-all.list"
tr ':' '\n' < "$T/aars-main.txt" | sed '/^$/d' > "$T/aars-main.list"

res_dirs=()
aar_dirs=()
while read -r aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt (v1) reads what aapt2 writes, once these are rewritten:
      # <id name=x/> in values, format on android: attrs of a styleable, @id/ used before its @+id/.
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
        's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g; s/(<attr[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]*")/$1$2/g'
      find "$dir/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
    fi
    touch "$dir/.done"
  fi
  aar_dirs+=("$dir")
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  if grep -qxF "$aar" "$T/aars-main.list"; then out=$T/classes; else out=$T/test-classes; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  rm -f "$out/module-info.class"
done < "$T/aars-all.list"

src_res=()
[ -d "$P/src/main/res" ] && src_res=(-S "$P/src/main/res")
# The app's assets (e.g. the licences page) go into the same package, where Robolectric reads them.
[ -d "$P/src/main/assets" ] && src_res+=(-A "$P/src/main/assets")
extra=()
[ -n "$EXTRA" ] && extra=(--extra-packages "$EXTRA")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$P/src/main/AndroidManifest.xml" \
  "${src_res[@]}" "${res_dirs[@]}" \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" \
  --output-text-symbols "$T/rtxt" \
  -F "$T/resources.ap_" "${extra[@]}" 2>&1 | grep -v 'ResourceType W' || true
[ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# One R per library, from the library's own R.txt (its symbols) and the app table (their ids).
python3 - "$T/rtxt/R.txt" "$T/generated-sources/r" "${aar_dirs[@]}" <<'PY'
import os, re, sys
table, out, dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
ids = {}
for line in open(table):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    ids[(typ, name)] = (kind, value)
for d in dirs:
    rtxt, manifest = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not os.path.isfile(rtxt) or not os.path.isfile(manifest) or os.path.getsize(rtxt) == 0:
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    target = os.path.join(out, *pkg.split('.'), 'R.java')
    if os.path.exists(target):
        continue
    types, missing = {}, 0
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        typ, name = parts[1], parts[2]
        if (typ, name) not in ids:
            missing += 1
            continue
        kind, value = ids[(typ, name)]
        types.setdefault(typ, []).append((kind, name, value))
    if missing:
        print(f'{pkg}: {missing} symbols of its R.txt are in no resolved library, left out')
    os.makedirs(os.path.dirname(target), exist_ok=True)
    with open(target, 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for typ, entries in types.items():
            f.write(f'  public static final class {typ} {{\n')
            for kind, name, value in entries:
                f.write(f'    public static {kind} {name} = {value};\n')
            f.write('  }\n')
        f.write('}\n')
PY

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_custom_package=com.ixmemex
EOF
