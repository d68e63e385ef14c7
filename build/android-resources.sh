#!/usr/bin/env bash
# Android half of the Maven build (run by maven-antrun-plugin in generate-sources):
# unpacks the AARs that dependency:copy-dependencies put in target/aars onto the class paths,
# compiles their res and src/main/res with aapt2, and links them into target/app.ap_ and R.java.
# The ids written in app.res.*Ids are pinned with --stable-ids, so R gets exactly those numbers.
set -euo pipefail
base=$1
target=$base/target
work=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

packages=app:app.core:app.main
overlays=()
for scope in main test; do
  dest=$target/classes
  [ "$scope" = test ] && dest=$target/test-classes
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ "$scope" = test ] && [ -e "$target/aars/main/$name.aar" ] && continue
    dir=$work/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -e "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
    done
    [ "$scope" = main ] || continue
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
      overlays+=(-R "$dir/res.zip")
    fi
  done
done

ids=$target/stable-ids.txt
: > "$ids"
for pair in AnimIds:anim ActionIds:array ColorIds:color DimenIds:dimen LayoutIds:layout StringIds:string StyleIds:style; do
  grep -oE '\b[A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+);' "$base/src/main/java/app/res/${pair%%:*}.java" \
    | tr -d ' ;' | while IFS== read -r name value; do
        # library styles (TextAppearance.Compat...) are named with dots; R writes them with underscores
        [ "${pair##*:}" = style ] && [[ $name == [A-Z]* ]] && name=${name//_/.}
        printf 'com.fensavia.circletext:%s/%s = 0x%08x\n' "${pair##*:}" "$name" "$value"
      done >> "$ids"
done
# app_name has no field in StringIds; 0x7f0e003d is the slot its name takes there.
echo 'com.fensavia.circletext:string/app_name = 0x7f0e003d' >> "$ids"

aapt2 compile --dir "$base/src/main/res" -o "$work/app-res.zip"
aapt2 link -o "$target/app.ap_" -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  --java "$target/generated-sources/r" --stable-ids "$ids" --extra-packages "$packages" \
  --auto-add-overlay "${overlays[@]}" -R "$work/app-res.zip"
