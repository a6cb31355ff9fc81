#!/usr/bin/env bash
# Run by Maven (pom.xml, generate-sources) after the AARs are copied to target/aar: puts their
# classes where javac and the tests see them, and packages the app's resources with theirs using
# Debian's aapt. The app keeps its checked-in R; aapt writes R only for the libraries' packages.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes/com/android/tools generated-sources/r
res=() packages=()
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -q -o "$dir/classes.jar" -d classes
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    if [ -d "$dir/res" ]; then
        # aapt 1 takes ids only as <item type="id" name=".."/>
        find "$dir/res" -name '*.xml' -path '*/values*' -exec \
            sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
        res+=(-S "$dir/res")
    fi
done
extra=$(IFS=:; echo "${packages[*]:1}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_ -J generated-sources/r \
    --custom-package "${packages[0]}" --extra-packages "$extra"
cat > classes/com/android/tools/test_config.properties <<PROPERTIES
android_resource_apk=$PWD/resources.ap_
android_merged_manifest=$(dirname "$PWD")/src/main/AndroidManifest.xml
PROPERTIES
