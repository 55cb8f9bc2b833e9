#!/usr/bin/env bash
# Android build steps Maven has no plugin for: unpacks the AARs copied by maven-dependency-plugin,
# puts their classes on the classpath, makes R with Debian's aapt and writes Robolectric's test config.
set -euo pipefail
target=$1
aar=$target/aar
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
packages=com.talteto.common:com.talteto.home:com.talteto.user:com.talteto.main:com.talteto.discover
res=(-S src/main/res)
for file in "$aar"/files/*.aar "$aar"/test/*.aar; do
  dir=${file%.aar}
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$file" -d "$dir"
    case $file in "$aar"/files/*)
      [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
      for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done ;;
    esac
  fi
  case $file in "$aar"/files/*)
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1) ;;
  esac
done
for jar in "$aar"/files/*.jar; do unzip -qo "$jar" -d "$target/classes"; done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" "${assets[@]}" \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$target/resources.ap_
PROPS
