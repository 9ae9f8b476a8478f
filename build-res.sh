#!/bin/bash
# Run by Maven at generate-sources: unpacks the AARs copied to target/aar, puts their classes in
# target/classes and makes R for the app and for each library with Debian's aapt.
set -e
t=target; res=(); pkgs=()
for f in $t/aar/*.aar; do
  d=${f%.aar}; rm -rf "$d"; unzip -qo "$f" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $t/classes
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
  res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.apk
