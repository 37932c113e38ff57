#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml): gathers the sources that are in the build,
# unpacks the AARs onto the class path and makes R with Debian's aapt.
set -euo pipefail
T=target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar"

# 1. Sources: the first commit's files less those listed in build/left-out.txt, plus stubs/.
rm -rf "$T/build-src" && mkdir -p "$T/build-src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | LC_ALL=C sort) > "$T/all-sources.txt"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' build/left-out.txt | LC_ALL=C sort -u > "$T/left-out.txt"
LC_ALL=C comm -23 "$T/all-sources.txt" "$T/left-out.txt" | (cd src/main/java && xargs -d '\n' cp --parents -t "../../../$T/build-src")
if [ -d stubs/java ]; then cp -r stubs/java/. "$T/build-src/"; fi

# 2. AARs: classes.jar (and libs/*.jar) into target/classes, res/ for aapt.
res_args=() ; packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir="$T/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*'; done
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# R packages that the code names besides the AARs'.
packages+=(com.xuexiang.xui com.dorrotra.data com.mobile.auth com.zhihu.matisse com.xuexiang.xutil)
extra=$(printf '%s\n' "${packages[@]}" | LC_ALL=C sort -u | paste -sd: -)

# 3. R.
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$T/app.ap_" >/dev/null

# 4. Where Robolectric finds the resources.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dorrotra.maiganapp
PROPS
