#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the Android libraries (AARs) that maven-dependency-plugin
# copied to target/aars, so that their classes are on the compile and test class path, then runs
# Debian's aapt over the app's and the libraries' resources: target/res.ap_ (what Robolectric loads)
# and the R classes of the app and of each library package (target/generated-sources/r).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
work=$t/aar-unpacked
gen=$t/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$work" "$gen" "$t/aapt" "$t/assets"
mkdir -p "$work" "$gen" "$t/aapt" "$t/assets" "$t/classes" "$t/test-classes"

res_args=()
libs=()
for scope_dir in "$t"/aars/*; do
    scope=$(basename "$scope_dir")
    dest=$t/classes
    [ "$scope" = test ] && dest=$t/test-classes
    for aar in "$scope_dir"/*.aar; do
        d=$work/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest"
        for jar in "$d"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
        done
        [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/assets/"
        if [ "$scope" != test ] && [ -d "$d/res" ]; then
            # aapt v1 reads less than aapt2: ids declared as <id/>, format on android: attrs, forward @id refs
            find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
                -e 's#<id name=\("[^"]*"\)\s*/>#<item type="id" name=\1/>#g' \
                -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
            find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
            res_args+=(-S "$d/res")
        fi
        [ -f "$d/R.txt" ] && libs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)=$d/R.txt")
    done
done

aapt package -f --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -A "$t/assets" -I "$framework" -J "$t/aapt" --output-text-symbols "$t/aapt" -F "$t/res.ap_"

# R.txt to R.java: the app's R holds every symbol; each library's R holds the symbols of its own R.txt
# with the merged values (those the merged resources lack are dropped).
python3 - "$gen" "$t/aapt/R.txt" com.elsania.eyehealth "${libs[@]}" <<'PY'
import os, sys
gen, merged_txt, app = sys.argv[1], sys.argv[2], sys.argv[3]

def read(path):
    out = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out

merged = read(merged_txt)

def write(pkg, keys):
    by_type = {}
    for key in sorted(keys):
        by_type.setdefault(key[0], []).append(key)
    lines = ["package %s;" % pkg, "", "public final class R {"]
    for typ, items in sorted(by_type.items()):
        lines.append("    public static final class %s {" % typ)
        for key in items:
            java_type, value = merged[key]
            lines.append("        public static final %s %s = %s;" % (java_type, key[1], value))
        lines.append("    }")
    lines.append("}")
    folder = os.path.join(gen, *pkg.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")

write(app, merged.keys())
packages = {}
for arg in sys.argv[4:]:
    pkg, txt = arg.split("=", 1)
    if pkg != app:
        packages.setdefault(pkg, set()).update(k for k in read(txt) if k in merged)
for pkg, keys in packages.items():
    write(pkg, keys)
PY
