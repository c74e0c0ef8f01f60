#!/usr/bin/env bash
# Packages src/main/res under R.java's own ids into target/resources.ap_; $1 is Maven's local repository.
set -euo pipefail
rm -rf target/res && mkdir -p target/monitor && cp -r src/main/res target/res
awk -F'[ ;]+' '/class/ { t = $6 } /= 0x/ { n = $5; if (t == "style") gsub("_", ".", n)
    printf "<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, n, $7 }' src/main/java/com/alneno/intrapresensi/R.java |
  { echo '<resources>'; cat; echo '</resources>'; } > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I "$1/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar" -F target/resources.ap_
unzip -oq "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar -d target/monitor
