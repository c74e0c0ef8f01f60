#!/usr/bin/env bash
# Packages src/main/res under R.java's own ids into target/resources.ap_; $1 is the android-all jar to link against, $2 androidx.test:monitor's AAR.
set -euo pipefail
rm -rf target/res && mkdir -p target/monitor && cp -r src/main/res target/res
awk -F'[ ;]+' '/class/ { t = $6 } /= 0x/ { n = $5; if (t == "style") gsub("_", ".", n)
    printf "<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, n, $7 }' src/main/java/com/alneno/intrapresensi/R.java |
  { echo '<resources>'; cat; echo '</resources>'; } > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I "$1" -F target/resources.ap_
unzip -oq "$2" classes.jar -d target/monitor
