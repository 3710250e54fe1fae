#!/bin/bash
# Unpacks the AARs that Maven copied into target/aars (classes into target/classes or
# target/test-classes) and runs Debian's aapt over the app's and the libraries' resources:
# it writes R (app and library packages) and target/resources.ap_, which Robolectric loads.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
RES=()
PKGS=()
for scope in main test; do
    out=$T/classes
    [ $scope = test ] && out=$T/test-classes
    for aar in $T/aars/$scope/*.aar; do
        [ -e "$aar" ] || continue
        dir=$T/aars/exploded/$(basename "$aar" .aar)
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d $out -x 'META-INF/*' > /dev/null 2>&1 || true
        done
        if [ -d "$dir/res" ]; then
            # aapt1 rejects <id name="x"/> in values files
            find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
            RES+=(-S "$dir/res")
        fi
        if [ -s "$dir/R.txt" ]; then
            PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${RES[@]}" ${EXTRA:+--extra-packages $EXTRA} \
    -J $T/generated-sources/r -F $T/resources.ap_
