#!/bin/bash
set -e
A=/usr/lib/android-sdk/build-tools/debian/aapt2
rm -rf target && mkdir -p target/classes target/gen
$A compile --dir src/main/res -o target/res.zip
$A link -o target/app.ap_ -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --java target/gen target/res.zip
javac -d target/classes $(find src/main/java -name '*.java')
javac -d target/gen $(find target/gen -name '*.java')
dump() { find $1 -name 'R$*.class' | xargs javap -constants -cp $1 | awk '/class/{c=$(NF-1)} /final int/{sub(/.*R\$/,"",c); print c"."$5,$7+0}' | sort; }
dump target/classes >target/r.txt
dump target/gen >target/a.txt
bad=$(comm -3 target/r.txt target/a.txt | awk '{print $1}' | sort -u)
for i in $bad; do echo "differs: $i"; done
echo "$(comm -12 target/r.txt target/a.txt | wc -l) passed, $(echo -n "$bad" | grep -c ^) failed"
[ -z "$bad" ]
