#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the unpacked AARs on the class path
# (a fresh target/classes), lets Debian's aapt make R for the app and the libraries plus the resource package
# that Robolectric reads, copies the sources that sources.list names into target/listed-src, and
# writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

# 1. AAR classes (classes.jar and libs/*.jar of each)
if [ ! -f $T/aar/.unpacked ]; then
  for a in $T/aars/*.aar; do n=$(basename "$a" .aar); mkdir -p $T/aar/$n; unzip -qo "$a" -d $T/aar/$n; done
  for d in $T/aar/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d $T/aar-classes; fi
    done
  done
  # aapt (v1) reads neither the <id> short form nor a format on a framework attr that newer AARs use,
  # nor an @id/ that a layout declares further down
  find $T/aar -path '*/res/values*/*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  find $T/aar -path '*/res/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  touch $T/aar/.unpacked
fi
# a fresh output folder each build, so that no class of an earlier build stands in for a source
rm -rf $T/classes $T/test-classes && mkdir -p $T/classes $T/test-classes/com/android/tools && cp -al $T/aar-classes/. $T/classes/

# 2. R and the resource package
res=(-S src/main/res)
if [ -d stubs/res ]; then res+=(-S stubs/res); fi
for r in $T/aar/*/res; do if [ -d "$r" ]; then res+=(-S "$r"); fi; done
pkgs=$( { for m in $T/aar/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done
          if [ -f stubs/res-packages ]; then cat stubs/res-packages; fi; } | sort -u | paste -sd: )
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_
# the tree holds the app's Manifest class (the permissions the manifest declares) already
rm -f $T/generated-sources/r/com/obmetra/compet/Manifest.java

# 3. The listed sources: each line of sources.list is a file or a folder (all .java below it) under src/main/java
rm -rf $T/listed-src && mkdir -p $T/listed-src
grep -v '^[[:space:]]*\(#\|$\)' sources.list | while read -r p; do
  (cd src/main/java && find $p -name '*.java' ! -name '*.[0-9]*.java')
done | sort -u | (cd src/main/java && xargs -r cp --parents -t ../../../$T/listed-src)

# 4. Robolectric's binary resource mode reads these
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.obmetra.compet
PROPS
