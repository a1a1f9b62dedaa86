#!/bin/sh
# Builds the app and runs its test: Robolectric launching MainActivity.
set -e
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve 'build/lib/[artifact]-[revision].[ext]' -types aar jar bundle
cap=node_modules/@capacitor/android/capacitor/src/main
cp=build/lib/*
res="-S $cap/res"
pkgs=
mkdir -p build/aar build/gen build/classes
for aar in build/lib/*.aar; do
  d=build/aar/$(basename $aar .aar)
  unzip -qo $aar -d $d
  cp=$cp:$d/classes.jar
  [ -d $d/res ] && res="$res -S $d/res" && find $d/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
  pkgs=$pkgs:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets -A $cap/assets \
  -I build/lib/android-all-*.jar -J build/gen -F build/app.apk --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
javac -nowarn -d build/classes -cp "$cp" $(find src/*/java $cap/java build/gen -name '*.java')
java -cp "build/classes:src/test/resources:$cp" org.junit.runner.JUnitCore ma.cimatti.entretien.MainActivityTest
