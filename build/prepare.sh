#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars and compiles the app's manifest and resources with them,
# using Debian's aapt 1 (packages aapt and android-framework-res):
# - each AAR's classes.jar and libs/*.jar go to target/classes (target/test-classes for test-only AARs);
# - each AAR's res/ is copied to target/aar-res/<name> and rewritten where aapt 1 rejects it as shipped;
# - aapt writes target/resources.ap_ and one R per package (the app's and every AAR's) with the same ids.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes" "$T/assets"

res_args=(-S src/main/res)
packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  case "$name" in
    monitor-*|espresso-idling-resource-*) out="$T/test-classes" ;;
    *) out="$T/classes" ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  done
  [ "$out" = "$T/classes" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$T/aar-res/$name"
    res_args+=(-S "$T/aar-res/$name")
  fi
done

# What aapt 1 rejects in the libraries' resources as shipped.
python3 - "$T/aar-res" <<'EOF'
import os, re, sys
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if not f.endswith('.xml'):
            continue
        path = os.path.join(root, f)
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
        if os.path.basename(root).startswith('layout'):
            new = new.replace('"@id/', '"@+id/')
        if os.path.basename(root).startswith('values'):
            # format on a redeclared android: attribute
            new = re.sub(r'<attr((?: \w+="[^"]*")*) format="[^"]*"((?: \w+="[^"]*")*)',
                         lambda m: m.group(0) if 'name="android:' not in m.group(0)
                         else '<attr' + m.group(1) + m.group(2), new)
            # the same attribute listed twice in one styleable
            def dedupe(m):
                seen = set()
                def keep(a):
                    if a.group(1) in seen:
                        return ''
                    seen.add(a.group(1))
                    return a.group(0)
                return re.sub(r'<attr\b[^>/]*?name="([^"]*)"[^>/]*(/>|>.*?</attr>)', keep, m.group(0), flags=re.S)
            new = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, new, flags=re.S)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
EOF

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res_args[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
