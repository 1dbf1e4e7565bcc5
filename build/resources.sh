#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): unpacks the AARs that Maven copied to
# target/aar-files, puts their classes on the class path (target/classes), links the app's and the
# AARs' resources with Debian's aapt2 into R.java (app package, the packages the code imports R from,
# and each AAR with resources), makes ButterKnife's R2 from R, and writes Robolectric's test_config.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
app=cn.lanvelin.googboys.parent
own=com.pelnoren.topstudent:com.norbelix.app.library:com.lxj.xpopupext:com.umeng:com.umeng.umlink:com.zhihu.matisse:com.shuyu.gsyvideoplayer.lib
mkdir -p "$t/aar" "$t/flat" "$t/aar-classes" "$t/classes" "$t/test-classes/com/android/tools"

extra=$own
[ -n "$(ls -A "$t/aar-classes")" ] || rm -f "$t"/aar/*/.done
for f in "$t"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$t/aar/$n
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/aar-classes" -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/aar-classes" -x 'META-INF/*'; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then aapt2 compile --no-crunch --dir "$d/res" -o "$t/flat/$n.zip"; fi
    touch "$d/.done"
  fi
  if [ -f "$t/flat/$n.zip" ]; then
    extra=$extra:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done

# the AARs' classes join the output folder, which Maven puts on the class path
if [ ! -f "$t/classes/.aar-classes" ] || [ -n "$(find "$t/aar" -name .done -newer "$t/classes/.aar-classes" | head -1)" ]; then
  cp -a "$t/aar-classes/." "$t/classes/"; touch "$t/classes/.aar-classes"
fi

# the app's own resources, linked last so that they override the libraries'
res=${RES_DIR:-$base/src/main/res}
stamp=$t/flat/.app-stamp
if [ ! -f "$t/resources.ap_" ] || [ ! -f "$stamp" ] || [ -n "${RES_DIR:-}" ] || [ -n "$(find "$res" "$base/src/main/assets" "$base/src/main/AndroidManifest.xml" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  rm -f "$t/flat/app.zip"
  aapt2 compile --no-crunch --dir "$res" -o "$t/flat/app.zip"
  libs=(); for z in "$t"/flat/*.zip; do [ "$z" != "$t/flat/app.zip" ] && libs+=(-R "$z"); done
  rm -rf "$t/r-new"; mkdir -p "$t/r-new"
  aapt2 link -o "$t/resources.ap_" -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" \
    --java "$t/r-new" --auto-add-overlay --no-version-vectors "${libs[@]}" -R "$t/flat/app.zip" -A "$base/src/main/assets" \
    --extra-packages "$extra"
  rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources"; mv "$t/r-new" "$t/generated-sources/r"
  for p in com/pelnoren/topstudent com/norbelix/app/library; do
    sed 's/public final class R {/public final class R2 {/' "$t/generated-sources/r/$p/R.java" > "$t/generated-sources/r/$p/R2.java"
  done
  touch "$stamp"
fi

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=$app
PROPS
