-- Esquema MariaDB de las tablas que usa el módulo "Importar datos" (entidades de jalralio.smodulos.jpa).
-- Cargar en una base vacía o existente: mysql jalralio < db/schema.sql

SET FOREIGN_KEY_CHECKS = 0;
DROP TABLE IF EXISTS linea_campo, campo, linea, formato_ticket, nube_cfg, venta_conf, compra_conf, historial,
    importar_articulo_detalle, importar_articulo, proveedor_articulo, proveedor, cliente, paquete,
    articulo_impuesto, articulo, impuesto, unidad, categoria, departamento;
SET FOREIGN_KEY_CHECKS = 1;

CREATE TABLE departamento (
    dep_id INT NOT NULL AUTO_INCREMENT,
    nombre VARCHAR(50) NOT NULL,
    restringido TINYINT(1) NOT NULL DEFAULT 0,
    descuento DECIMAL(16,4) NOT NULL DEFAULT 0,
    status INT NOT NULL DEFAULT 1,
    PRIMARY KEY (dep_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE categoria (
    cat_id INT NOT NULL AUTO_INCREMENT,
    nombre VARCHAR(50) NOT NULL,
    status INT NOT NULL DEFAULT 1,
    dep_id INT NOT NULL,
    PRIMARY KEY (cat_id),
    CONSTRAINT fk_categoria_departamento FOREIGN KEY (dep_id) REFERENCES departamento (dep_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE unidad (
    uni_id INT NOT NULL AUTO_INCREMENT,
    nombre VARCHAR(50) NOT NULL,
    PRIMARY KEY (uni_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE impuesto (
    imp_id INT NOT NULL AUTO_INCREMENT,
    nombre VARCHAR(50) NOT NULL,
    impuesto DECIMAL(10,4) NOT NULL DEFAULT 0,
    impreso TINYINT(1) NOT NULL DEFAULT 0,
    tras TINYINT(1) NOT NULL DEFAULT 1,
    es_local TINYINT(1) NOT NULL DEFAULT 0,
    aplicar_iva TINYINT(1) NOT NULL DEFAULT 0,
    orden INT NOT NULL DEFAULT 0,
    status INT NOT NULL DEFAULT 1,
    PRIMARY KEY (imp_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE articulo (
    art_id INT NOT NULL AUTO_INCREMENT,
    clave VARCHAR(50) NOT NULL,
    clave_alterna VARCHAR(50) NULL,
    descripcion VARCHAR(255) NOT NULL,
    servicio TINYINT(1) NOT NULL DEFAULT 0,
    ubicacion VARCHAR(50) NULL,
    inv_min INT NOT NULL DEFAULT 0,
    inv_max INT NOT NULL DEFAULT 0,
    factor DECIMAL(16,4) NOT NULL DEFAULT 1,
    precio_compra DECIMAL(16,4) NOT NULL DEFAULT 0,
    precio_compra_prom DECIMAL(16,4) NOT NULL DEFAULT 0,
    margen1 DECIMAL(16,4) NOT NULL DEFAULT 0,
    margen2 DECIMAL(16,4) NOT NULL DEFAULT 0,
    margen3 DECIMAL(16,4) NOT NULL DEFAULT 0,
    margen4 DECIMAL(16,4) NOT NULL DEFAULT 0,
    precio1 DECIMAL(16,4) NOT NULL DEFAULT 0,
    precio2 DECIMAL(16,4) NOT NULL DEFAULT 0,
    precio3 DECIMAL(16,4) NOT NULL DEFAULT 0,
    precio4 DECIMAL(16,4) NOT NULL DEFAULT 0,
    mayoreo1 DECIMAL(16,4) NOT NULL DEFAULT 0,
    mayoreo2 DECIMAL(16,4) NOT NULL DEFAULT 0,
    mayoreo3 DECIMAL(16,4) NOT NULL DEFAULT 0,
    mayoreo4 DECIMAL(16,4) NOT NULL DEFAULT 0,
    existencia DECIMAL(16,4) NOT NULL DEFAULT 0,
    caracteristicas VARCHAR(500) NULL,
    ieps_activo TINYINT(1) NOT NULL DEFAULT 0,
    cuota_ieps DECIMAL(16,4) NOT NULL DEFAULT 0,
    fecha_servicio VARCHAR(20) NULL,
    granel TINYINT(1) NOT NULL DEFAULT 0,
    receta TINYINT(1) NOT NULL DEFAULT 0,
    formula TINYINT(1) NOT NULL DEFAULT 0,
    decimales_granel INT NOT NULL DEFAULT 0,
    peso DECIMAL(16,4) NOT NULL DEFAULT 0,
    status INT NOT NULL DEFAULT 1,
    lote TINYINT(1) NOT NULL DEFAULT 0,
    servicio_rpm VARCHAR(50) NULL,
    editar_nube TINYINT(1) NOT NULL DEFAULT 0,
    cat_id INT NOT NULL,
    uni_id INT NOT NULL,
    uni_id_compra INT NOT NULL,
    PRIMARY KEY (art_id),
    UNIQUE KEY uk_articulo_clave (clave),
    KEY ix_articulo_clave_alterna (clave_alterna),
    CONSTRAINT fk_articulo_categoria FOREIGN KEY (cat_id) REFERENCES categoria (cat_id),
    CONSTRAINT fk_articulo_unidad FOREIGN KEY (uni_id) REFERENCES unidad (uni_id),
    CONSTRAINT fk_articulo_unidad_compra FOREIGN KEY (uni_id_compra) REFERENCES unidad (uni_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE articulo_impuesto (
    art_id INT NOT NULL,
    imp_id INT NOT NULL,
    PRIMARY KEY (art_id, imp_id),
    CONSTRAINT fk_articulo_impuesto_articulo FOREIGN KEY (art_id) REFERENCES articulo (art_id) ON DELETE CASCADE,
    CONSTRAINT fk_articulo_impuesto_impuesto FOREIGN KEY (imp_id) REFERENCES impuesto (imp_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- art_id_componente: el artículo que forma parte del paquete (art_id_paquete).
CREATE TABLE paquete (
    paq_id INT NOT NULL AUTO_INCREMENT,
    art_id_componente INT NOT NULL,
    art_id_paquete INT NOT NULL,
    cantidad DECIMAL(16,4) NOT NULL DEFAULT 1,
    PRIMARY KEY (paq_id),
    CONSTRAINT fk_paquete_componente FOREIGN KEY (art_id_componente) REFERENCES articulo (art_id),
    CONSTRAINT fk_paquete_paquete FOREIGN KEY (art_id_paquete) REFERENCES articulo (art_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cliente (
    cli_id INT NOT NULL AUTO_INCREMENT,
    nombre VARCHAR(150) NOT NULL,
    representante VARCHAR(150) NULL,
    domicilio VARCHAR(200) NULL,
    no_ext VARCHAR(20) NULL,
    no_int VARCHAR(20) NULL,
    localidad VARCHAR(100) NULL,
    municipio VARCHAR(100) NULL,
    estado VARCHAR(50) NULL,
    pais VARCHAR(50) NULL,
    cp VARCHAR(10) NULL,
    colonia VARCHAR(100) NULL,
    rfc VARCHAR(20) NULL,
    curp VARCHAR(20) NULL,
    telefono VARCHAR(30) NULL,
    celular VARCHAR(30) NULL,
    email VARCHAR(255) NULL,
    comentario VARCHAR(255) NULL,
    status INT NOT NULL DEFAULT 1,
    limite_credito DECIMAL(16,4) NOT NULL DEFAULT 0,
    num_precio INT NOT NULL DEFAULT 1,
    dias_credito INT NOT NULL DEFAULT 0,
    retenciones TINYINT(1) NOT NULL DEFAULT 0,
    desglosar_ieps TINYINT(1) NOT NULL DEFAULT 0,
    PRIMARY KEY (cli_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE proveedor (
    pro_id INT NOT NULL AUTO_INCREMENT,
    nombre VARCHAR(150) NOT NULL,
    representante VARCHAR(150) NULL,
    alias VARCHAR(100) NULL,
    domicilio VARCHAR(200) NULL,
    no_ext VARCHAR(20) NULL,
    no_int VARCHAR(20) NULL,
    localidad VARCHAR(100) NULL,
    municipio VARCHAR(100) NULL,
    estado VARCHAR(50) NULL,
    pais VARCHAR(50) NULL,
    cp VARCHAR(10) NULL,
    colonia VARCHAR(100) NULL,
    rfc VARCHAR(20) NULL,
    curp VARCHAR(20) NULL,
    telefono VARCHAR(30) NULL,
    celular VARCHAR(30) NULL,
    email VARCHAR(255) NULL,
    comentario VARCHAR(255) NULL,
    status INT NOT NULL DEFAULT 1,
    limite_credito DECIMAL(16,4) NOT NULL DEFAULT 0,
    dias_credito INT NOT NULL DEFAULT 0,
    PRIMARY KEY (pro_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE proveedor_articulo (
    pra_id INT NOT NULL AUTO_INCREMENT,
    pro_id INT NOT NULL,
    art_id INT NOT NULL,
    clave_proveedor VARCHAR(50) NULL,
    costo DECIMAL(16,4) NOT NULL DEFAULT 0,
    PRIMARY KEY (pra_id),
    UNIQUE KEY uk_proveedor_articulo (pro_id, art_id),
    CONSTRAINT fk_proveedor_articulo_proveedor FOREIGN KEY (pro_id) REFERENCES proveedor (pro_id),
    CONSTRAINT fk_proveedor_articulo_articulo FOREIGN KEY (art_id) REFERENCES articulo (art_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE importar_articulo (
    ima_id INT NOT NULL AUTO_INCREMENT,
    fecha DATETIME NOT NULL,
    PRIMARY KEY (ima_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE importar_articulo_detalle (
    ima_id INT NOT NULL,
    art_id INT NOT NULL,
    existencia_ant DECIMAL(16,4) NULL,
    existencia DECIMAL(16,4) NULL,
    precio1_ant DECIMAL(16,4) NULL,
    precio2_ant DECIMAL(16,4) NULL,
    precio3_ant DECIMAL(16,4) NULL,
    precio4_ant DECIMAL(16,4) NULL,
    precio1 DECIMAL(16,4) NULL,
    precio2 DECIMAL(16,4) NULL,
    precio3 DECIMAL(16,4) NULL,
    precio4 DECIMAL(16,4) NULL,
    nuevo TINYINT(1) NOT NULL DEFAULT 0,
    PRIMARY KEY (ima_id, art_id),
    CONSTRAINT fk_importar_detalle_importar FOREIGN KEY (ima_id) REFERENCES importar_articulo (ima_id),
    CONSTRAINT fk_importar_detalle_articulo FOREIGN KEY (art_id) REFERENCES articulo (art_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE historial (
    his_id INT NOT NULL AUTO_INCREMENT,
    fecha DATETIME NOT NULL,
    descripcion VARCHAR(500) NULL,
    PRIMARY KEY (his_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE compra_conf (
    cco_id INT NOT NULL AUTO_INCREMENT,
    decimales INT NOT NULL DEFAULT 2,
    PRIMARY KEY (cco_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE venta_conf (
    vco_id INT NOT NULL AUTO_INCREMENT,
    decimales INT NOT NULL DEFAULT 2,
    PRIMARY KEY (vco_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE nube_cfg (
    ncf_id INT NOT NULL AUTO_INCREMENT,
    restringir_cambio_precio TINYINT(1) NOT NULL DEFAULT 0,
    PRIMARY KEY (ncf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE formato_ticket (
    fti_id INT NOT NULL AUTO_INCREMENT,
    nombre VARCHAR(100) NOT NULL,
    columnas INT NOT NULL DEFAULT 40,
    reemplazar_moneda TINYINT(1) NOT NULL DEFAULT 0,
    tipo INT NOT NULL DEFAULT 0,
    PRIMARY KEY (fti_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE linea (
    lin_id INT NOT NULL AUTO_INCREMENT,
    parte INT NOT NULL DEFAULT 0,
    orden INT NOT NULL DEFAULT 0,
    fti_id INT NOT NULL,
    PRIMARY KEY (lin_id),
    CONSTRAINT fk_linea_formato_ticket FOREIGN KEY (fti_id) REFERENCES formato_ticket (fti_id) ON DELETE CASCADE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE campo (
    cam_id INT NOT NULL,
    nombre VARCHAR(100) NULL,
    clase VARCHAR(100) NULL,
    campo VARCHAR(100) NULL,
    formato VARCHAR(50) NULL,
    operacion VARCHAR(100) NULL,
    tipo INT NOT NULL DEFAULT 0,
    PRIMARY KEY (cam_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE linea_campo (
    lin_id INT NOT NULL,
    cam_id INT NOT NULL,
    texto VARCHAR(255) NULL,
    alineacion INT NOT NULL DEFAULT 0,
    x INT NOT NULL DEFAULT 0,
    w INT NOT NULL DEFAULT 0,
    orden INT NOT NULL DEFAULT 0,
    multilinea TINYINT(1) NOT NULL DEFAULT 0,
    PRIMARY KEY (lin_id, cam_id),
    CONSTRAINT fk_linea_campo_linea FOREIGN KEY (lin_id) REFERENCES linea (lin_id) ON DELETE CASCADE,
    CONSTRAINT fk_linea_campo_campo FOREIGN KEY (cam_id) REFERENCES campo (cam_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Renglones que el programa lee al iniciar y los valores por omisión para configurar una importación.
INSERT INTO venta_conf (vco_id, decimales) VALUES (1, 2);
INSERT INTO compra_conf (cco_id, decimales) VALUES (1, 2);
INSERT INTO unidad (uni_id, nombre) VALUES (1, 'PIEZA');
INSERT INTO impuesto (imp_id, nombre, impuesto, impreso, tras, es_local, aplicar_iva, orden, status)
    VALUES (1, 'I.V.A.', 16, 1, 1, 0, 0, 1, 1);
INSERT INTO departamento (dep_id, nombre, restringido, descuento, status) VALUES (1, 'GENERAL', 0, 0, 1);
INSERT INTO categoria (cat_id, nombre, status, dep_id) VALUES (1, 'GENERAL', 1, 1);
