#!/usr/bin/env bash
# Makes the stand-in web server's self-signed certificate for every name in hosts (keystore.p12,
# with its key, for the server) and the trust store that holds only the certificate
# (truststore.p12, for the tests' JVM: -Djavax.net.ssl.trustStore). Password: standin.
set -e
cd "$(dirname "$0")"
SAN=$(grep -v '^#' hosts | awk '{for (i = 2; i <= NF; i++) printf "dns:%s,", $i}' | sed 's/,$//')
rm -f keystore.p12 truststore.p12 standin.crt
keytool -genkeypair -keystore keystore.p12 -storetype PKCS12 -storepass standin -alias standin \
  -keyalg RSA -keysize 2048 -validity 36500 -dname "CN=Stand-in web server" -ext "SAN=$SAN"
keytool -exportcert -keystore keystore.p12 -storepass standin -alias standin -file standin.crt
keytool -importcert -noprompt -keystore truststore.p12 -storetype PKCS12 -storepass standin \
  -alias standin -file standin.crt
rm standin.crt
