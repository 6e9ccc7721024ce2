#!/bin/sh
# Builds the plugin, runs it in the stand-in proxy and compares all that each sender is told.
cd "$(dirname "$0")/../.." || exit 1
mvn -q package dependency:build-classpath -Dmdep.outputFile=target/cp || exit 1
printf '%s\n' 'alice report' 'bob report carl' 'alice report bob fly hack' 'console report zed spam' |
  java -cp "$(cat target/cp)" stubs/Proxy.java target +staff@lobby alice@pvp bob@lobby >target/out 2>target/log
if diff - target/out <<'END'
CONSOLE < Le plugin marche parfaitement !
alice < §e[§aReport§e] §cTu n'as pas tout mis: §a/report <pseudo> <raison>
bob < §e[§aReport§e] §cTu n'as pas tout mis: §a/report <pseudo> <raison>
staff < §e[§aReport§e] §aalice §6vient de report §cbob§6 sur le serveur §dlobby §6pour §bfly hack 
alice < §e[§aReport§e] §aTu viens de report §dbob §a pour §cfly hack 
staff < §e[§aReport§e] §aCONSOLE §6vient de report §czed§6 sur le serveur §d? §6pour §bspam 
CONSOLE < §e[§aReport§e] §aTu viens de report §dzed §a pour §cspam 
CONSOLE < Le plugin s'est arrete correctement !
END
then echo '1 passed, 0 failed'; else echo '0 passed, 1 failed'; exit 1; fi
