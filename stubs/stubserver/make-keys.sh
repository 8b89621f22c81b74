#!/bin/sh
# Makes the stand-in server's key pair and a trust store holding its certificate (build output,
# never committed). Usage: make-keys.sh TARGET_DIR
set -e
dir=$1
[ -f "$dir/stubserver-trust.p12" ] && exit 0
mkdir -p "$dir"
rm -f "$dir/stubserver.p12" "$dir/stubserver.cer"
keytool -genkeypair -alias stubserver -keyalg RSA -keysize 2048 -validity 3650 -dname CN=content.example \
  -ext SAN=dns:content.example,dns:appserver.example,dns:api.example,dns:quiz.example,dns:quiz-host.example,dns:salat.example \
  -keystore "$dir/stubserver.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -alias stubserver -keystore "$dir/stubserver.p12" -storepass changeit -file "$dir/stubserver.cer"
keytool -importcert -noprompt -alias stubserver -file "$dir/stubserver.cer" \
  -keystore "$dir/stubserver-trust.p12" -storetype PKCS12 -storepass changeit
