# Unpacks the AARs' classes into target/classes and compiles resources with aapt into R and an apk.
set -e
t=target; rm -rf $t/aar/res; mkdir -p $t/aar/res $t/classes $t/generated-sources/r
pkgs=""; res=""
for f in $t/aar/*.aar; do
  n=$(basename $f .aar); mkdir -p $t/aar/res/$n
  (cd $t/aar/res/$n && unzip -q -o ../../$n.aar)
  [ -f $t/aar/res/$n/classes.jar ] && (cd $t/classes && unzip -q -o ../aar/res/$n/classes.jar -x 'META-INF/*')
  [ -d $t/aar/res/$n/res ] && res="$res -S $t/aar/res/$n/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/res/$n/AndroidManifest.xml | head -1); pkgs="$pkgs:$p"
done
echo "aars: $(ls $t/aar/*.aar | wc -l) pkgs: $pkgs"
echo "$res" > $t/aar/resdirs; echo "${pkgs#:}" > $t/aar/pkgs
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -M src/main/AndroidManifest.xml -S src/main/res $res \
  $([ -d src/main/assets ] && echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_
