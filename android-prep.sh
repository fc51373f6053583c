#!/bin/bash
# Run by Maven (antrun, phase initialize) after maven-dependency-plugin copied every AAR to target/aar-files.
#  1. unpack each AAR to target/aars/<name>/ and its classes.jar + libs/*.jar into target/classes
#     (target/classes is on the class path of kotlinc, kapt, javac and surefire)
#  2. compile app res + every AAR's res with Debian's aapt against framework-res.apk (API 29)
#     -> target/generated-sources/r/**/R.java and target/resources.ap_
#  3. write com/android/tools/test_config.properties for Robolectric (binary resources mode)
#  4. copy the sources that are built (src/main/java less the paths in src-excluded.txt, plus stubs/lib)
#     to target/src-built, the one main source root
set -euo pipefail
T=$(realpath "${1:-target}"); B=$(dirname "$T")
FW=/usr/share/android-framework-res/framework-res.apk
AARS=$T/aars
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi; }
# AAR classes share target/classes with our own output, and kapt/Hilt get confused by stale app classes and
# generated code from an earlier run: always start from an empty output (every build is a full build)
rm -rf "$T/src-built"; mkdir -p "$T/src-built"
(cd "$B/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) > "$T/src-all.txt"
sed -e 's/[[:space:]]*#.*//' -e '/^$/d' "$B/src-excluded.txt" | sort -u > "$T/src-excluded.sorted"
comm -23 "$T/src-all.txt" "$T/src-excluded.sorted" > "$T/src-built.txt"
tar -C "$B/src/main/java" -cf - -T "$T/src-built.txt" | tar -C "$T/src-built" -xf -
cp -r "$B/stubs/lib/." "$T/src-built/"
rm -rf "$AARS" "$T/classes" "$T/test-classes" "$T/generated-sources/kapt" "$T/generated-sources/kaptKotlin" "$T/kaptStubs"
mkdir -p "$AARS" "$T/classes"
for f in "$T"/aar-files/*.aar; do
  d=$AARS/$(basename "$f" .aar); x "$f" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$T/classes"; done
done
rm -rf "$T/classes/META-INF/"*.SF "$T/classes/META-INF/"*.RSA "$T/classes/META-INF/"*.DSA

# app res is filtered like library res, so work on a copy
rm -rf "$T/app-res"; mkdir -p "$T/app-res"; cp -r "$B/src/main/res" "$T/app-res/res"
# aapt 1 knows the framework only up to API 29 (android:lStar, @android:color/system_* are API 31+): drop -v30+ folders
find "$AARS" "$T/app-res" -maxdepth 3 -path "*/res/*" -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +

# aapt 1 has no "navigation" resource type: the graphs go in as xml resources (NavInflater reads any xml), layouts
# name them @xml/, and R.navigation is written below with the same ids
NAV_GRAPHS=""
if [ -d "$T/app-res/res/navigation" ]; then
  NAV_GRAPHS=$(cd "$T/app-res/res/navigation" && ls *.xml | sed 's/\.xml$//')
  mkdir -p "$T/app-res/res/xml"; mv "$T/app-res/res/navigation/"*.xml "$T/app-res/res/xml/"; rmdir "$T/app-res/res/navigation"
  grep -rl '@navigation/' "$T/app-res/res" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi

# ---- resources: make AAPT2-era library res acceptable to aapt 1 (edits the unpacked copies only) ----
aapt dump resources "$FW" | grep -o "android:attr/[A-Za-z0-9_]*" | sed "s#android:attr/##" | sort -u > "$T/framework-attrs.txt"
perl -e '
  use strict; my %m; my %new; my %fw = map { chomp; ($_ => 1) } do { open my $a, "<", shift @ARGV or die; <$a> }; my @files = map { chomp; $_ } `find @ARGV -path "*/res/*" -name "*.xml"`;
  for my $f (@files) { open my $h, "<", $f or die; local $/; my $t = <$h>; close $h;
    while ($t =~ m{<macro name="([^"]+)">([^<]*)</macro>}g) { $m{$1} = $2 } }
  for my $f (@files) { open my $h, "<", $f or die; local $/; my $t = <$h>; close $h; my $o = $t;
    $t =~ s{^\s*<macro name="[^"]+">[^<]*</macro>\s*\n}{}mg;                  # aapt1 has no <macro>
    $t =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge; # inline macro refs
    $t =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;             # <id/> -> <item type="id"/>
    $t =~ s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;     # no format on android: attrs
    # styleable entries for attrs newer than API 29 (android:lStar): library code still reads R.styleable.X_android_lStar,
    # so keep the field name with a placeholder app attr "android_lStar" (never set -> library falls back)
    $t =~ s{<attr name="android:(\w+)"\s*/>}{$fw{$1} ? $& : do { $new{$1} = 1; "<attr name=\"android_$1\"/>" }}ge;
    $t =~ s{^\s*<item name="android:(\w+)">[^<]*</item>\s*\n}{$fw{$1} ? $& : ""}mge;
    $t =~ s{\sandroid:(\w+)="[^"]*"}{$fw{$1} ? $& : ""}ge if $f !~ m{/res/values};
    $t =~ s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g; # fraction dimens
    $t =~ s{="\@id/}{="\@+id/}g if $f =~ m{/res/layout[^/]*/};                  # aapt1 wants ids defined before use
    if ($t ne $o) { open my $w, ">", $f or die; print $w $t; close $w } }
  open my $c, ">", "$ARGV[-1]/res/values/aapt1_compat_attrs.xml" or die;
  print $c "<resources>\n", (map { "  <attr name=\"android_$_\" format=\"reference|float|integer|boolean|color|dimension|string\"/>\n" } sort keys %new), "</resources>\n";
  close $c' "$T/framework-attrs.txt" "$AARS" "$T/app-res"

# ---- resources ----
RES_ARGS=(); PKGS=()
for d in "$AARS"/*/; do
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != com.zensazo.etopaz ] && PKGS+=("$pkg")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
done
GEN=$T/generated-sources/r; rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
# the app's assets (the widget pages its web views load) go into the same package
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$T/app-res/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" --extra-packages "$EXTRA" -J "$GEN" -F "$T/resources.ap_"

if [ -n "$NAV_GRAPHS" ]; then
  RJ="$GEN/com/zensazo/etopaz/R.java"
  { echo "    public static final class navigation {"
    for g in $NAV_GRAPHS; do echo "        public static final int $g = xml.$g;"; done
    echo "    }"; } > "$T/r-navigation.txt"
  # insert before the closing brace of class R
  python3 - "$RJ" "$T/r-navigation.txt" <<'PY'
import sys
r, add = sys.argv[1], open(sys.argv[2]).read()
s = open(r).read().rstrip()
assert s.endswith('}')
open(r, 'w').write(s[:-1] + add + '}\n')
PY
fi

# ---- Robolectric: binary resources via the build-system API (keys read by org.robolectric.internal.DefaultManifestFactory) ----
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.zensazo.etopaz
PROPS
