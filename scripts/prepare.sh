#!/bin/bash
# The build's sources and Android resources without the Android Gradle plugin.
# target/src: src/main/java and stubs/ (as links) less the files scripts/left-out.txt names, plus the
# libraries' R classes (the app keeps its tracked R.java).
# Resources: unpacks the AARs that Maven copied to target/aar, makes their resources readable by
# Debian's aapt 1, and runs aapt over the app's and the libraries' resources: target/resources.ap_.
# Also target/aar-classes (the AARs' classes, copied to target/classes too), the test-scope AARs'
# classes in target/test-classes, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar-unpacked" "$T/aar-classes" "$T/aapt" "$T/src"
mkdir -p "$T/aar-unpacked" "$T/aar-classes" "$T/aapt" "$T/classes" "$T/test-classes/com/android/tools"
cp -rs "$PWD/src/main/java" "$T/src"
cp -rs "$PWD/stubs/." "$T/src/"
sed '/^#/d' scripts/left-out.txt | while read -r f _; do [ -n "$f" ] && rm -rf "$T/src/"$f; done
res=(); pkgs=()
for aar in "$T"/aar/*.aar; do
  dir=$T/aar-unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/aar-classes"
  done
  [ -d "$dir/res" ] || continue
  # aapt 1 reads <item type="id">, no format on android: attrs in a styleable, and @+id in layouts.
  find "$dir/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e \
    's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g' {} +
  find "$dir/res" -name '*.xml' -path '*/layout*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/aapt" -F "$T/resources.ap_"
rm "$T/aapt/com/fenrevo/vip/R.java"
cp -r "$T/aapt/." "$T/src/"
cp -r "$T/aar-classes/." "$T/classes/"
for aar in "$T"/aar-test/*.aar; do  # test-scope AARs (androidx.test for Robolectric): classes only
  unzip -q -o -d "$T/aar-test" "$aar" classes.jar && unzip -q -o "$T/aar-test/classes.jar" -d "$T/test-classes"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.fenrevo.vip
PROPS
# The content stand-in's certificate, which its tests and the start trust (stubs/content).
[ -f "$T/stub.jks" ] || keytool -genkeypair -alias content -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=content.example -ext SAN=dns:content.example,dns:arablionztv.com,dns:web2.topcinema.cam,dns:localhost,ip:127.0.0.1 \
  -keystore "$T/stub.jks" -storepass changeit -keypass changeit -storetype JKS 2>/dev/null
